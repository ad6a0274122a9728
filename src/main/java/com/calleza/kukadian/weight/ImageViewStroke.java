/*
 * Image view that draws a white 8-pixel border over its image, tracing only a percentage of the
 * perimeter. The trace starts at the top-left corner and goes right, then down, then left, then
 * back up. setProgress clamps the value and asks for a redraw; onDraw rebuilds the rectangle at
 * the current size each time and strokes its leading part.
 */
package com.calleza.kukadian.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with a border stroke drawn clockwise from the top-left corner along [progress] percent of
 * its outline.
 */
public class ImageViewStroke extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();
    private final Path part = new Path();
    private int progress;

    public ImageViewStroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8f);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the stroke lands on top of it.
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        outline.reset();
        outline.moveTo(0, 0);
        outline.lineTo(w, 0);
        outline.lineTo(w, h);
        outline.lineTo(0, h);
        outline.close();
        PathMeasure measure = new PathMeasure(outline, false);
        part.reset();
        // For a 100 by 50 view the outline is 300 long, and progress 50 takes the first 150: the
        // whole top edge and the right edge, ending at the bottom-right corner.
        measure.getSegment(0, measure.getLength() * progress / 100f, part, true);
        canvas.drawPath(part, paint);
    }
}
