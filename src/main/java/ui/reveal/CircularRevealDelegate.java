/*
 * Draws a host view clipped to a circle, for a circular reveal effect, plus an optional scrim and
 * an image centered on the reveal point. setRevealInfo stores the center and radius and rebuilds
 * the clip path, and the host's draw pass calls drawReveal. A radius of Float.MAX_VALUE means
 * fully revealed: no clip path is built and the host draws unclipped.
 */
package ui.reveal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import util.GeometryUtils;

/**
 * 说明:  圆形委托
 */
public class CircularRevealDelegate {

    //宿主
    public final CircularRevealHost host;
    //宿主视图
    public final View hostView;

    /**
     * Not used by any code shown here.
     */
    public final Paint maskPaint;
    /**
     * Starts transparent, so no scrim is drawn until its color gets a nonzero alpha.
     */
    public final Paint scrimPaint;
    public final Path revealPath;
    //当前揭示参数
    public RevealWidget.RevealInfo revealInfo;
    //当前揭示图片
    public Drawable revealDrawable;


    public CircularRevealDelegate(final CircularRevealHost host) {

        this.host = host;

        // The cast requires every host to be a View.
        hostView = (View) host;

        // Without this, views that skip drawing by default, such as ViewGroups, would never call
        // their draw code, so no reveal would appear.
        hostView.setWillNotDraw(false);

        revealPath = new Path();

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        scrimPaint.setColor(Color.TRANSPARENT);
    }

    public void drawReveal(final Canvas canvas) {

        if (hasFiniteReveal()) {

            // Saving before clipping and restoring to that count afterwards stops the circle clip
            // from affecting anything drawn after the host.
            int count = canvas.save();
            canvas.clipPath(revealPath);
            host.onDrawHost(canvas);
            if (hasScrim()) {
                canvas.drawRect(0, 0, hostView.getWidth(), hostView.getHeight(), scrimPaint);
            }
            canvas.restoreToCount(count);
        } else {

            host.onDrawHost(canvas);
            if (hasScrim()) {
                canvas.drawRect(0, 0, hostView.getWidth(), hostView.getHeight(), scrimPaint);
            }
        }

        boolean hasRevealImage = revealDrawable != null && revealInfo != null;
        if (hasRevealImage) {
            Rect bounds = revealDrawable.getBounds();
            // Offsets the canvas so the drawable's bounds are centered on the reveal point. The
            // second translate undoes the shift.
            float saveOffsetX = revealInfo.centerX - bounds.width() / 2f;
            float saveOffsetY = revealInfo.centerY - bounds.height() / 2f;
            canvas.translate(saveOffsetX, saveOffsetY);
            revealDrawable.draw(canvas);
            canvas.translate(-saveOffsetX, -saveOffsetY);
        }
    }

    /**
     * Returns the color of the scrim drawn over the host view.
     */
    public int getScrimColor() {
        return scrimPaint.getColor();
    }

    //计算最大半径
    public final float calculateMaxRadius(RevealWidget.RevealInfo reveal) {
        return GeometryUtils.maxCornerDistance(reveal.centerX, reveal.centerY, 0, 0, hostView.getWidth(), hostView.getHeight());
    }

    /**
     * Returns a copy, so callers cannot change the stored state, with the MAX_VALUE marker
     * replaced by the real maximum radius.
     */
    public RevealWidget.RevealInfo getRevealInfo() {
        if (revealInfo == null) {
            return null;
        }

        RevealWidget.RevealInfo revealInfo = new RevealWidget.RevealInfo(this.revealInfo.centerX, this.revealInfo.centerY, this.revealInfo.radius);

        if (revealInfo.radius == Float.MAX_VALUE) {
            revealInfo.radius = calculateMaxRadius(revealInfo);
        }
        return revealInfo;
    }


    /**
     * A finite reveal leaves the area outside the circle undrawn, so the host counts as opaque
     * only when it is unclipped.
     */
    public boolean isOpaqueNoReveal() {
        return host.isOpaque() && !hasFiniteReveal();
    }

    public void setRevealInfo(final RevealWidget.RevealInfo reveal) {

        if (reveal == null) {

            revealInfo = null;

        } else {

            // Reuses the stored object when there is one, and copies values in so the caller's
            // instance is never kept.
            if (revealInfo == null) {

                revealInfo = new RevealWidget.RevealInfo(reveal.centerX, reveal.centerY, reveal.radius);

            } else {

                revealInfo.centerX = reveal.centerX;
                revealInfo.centerY = reveal.centerY;
                revealInfo.radius = reveal.radius;
            }
            // Use a small epsilon so that a radius reaching the furthest corner counts as fully revealed.
            if (reveal.radius + 0.0001F >= calculateMaxRadius(reveal)) {
                revealInfo.radius = Float.MAX_VALUE;
            }
        }
        // The path is cleared every time, so a null or full reveal leaves it empty.
        revealPath.rewind();
        if (hasFiniteReveal()) {
            revealPath.addCircle(revealInfo.centerX, revealInfo.centerY, revealInfo.radius, Path.Direction.CW);
        }

        hostView.invalidate();
    }

    public final boolean hasFiniteReveal() {
        return revealInfo != null && revealInfo.radius != Float.MAX_VALUE;
    }

    public final boolean hasScrim() {
        return Color.alpha(scrimPaint.getColor()) != 0;
    }

    public interface CircularRevealHost {

        void onDrawHost(Canvas canvas);

        boolean isOpaque();
    }
}
