/*
 * Delegates drawing, sizing, state, level, tint and visibility to the Drawable held in wrapped. It
 * also implements Drawable.Callback so that invalidations and animation scheduling from the inner
 * drawable are relayed to this wrapper's own host. With wrapped null it draws nothing and returns
 * neutral answers: zero changing configurations, itself as the current drawable, the base sizes,
 * no padding, a wild-card state, no transparent region and false for every boolean query. Nothing
 * here registers the wrapper as wrapped's callback, so the relay methods act only once that is
 * done.
 */
package app.info;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * 将所有调用转发给被包装的 Drawable。
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Assigning a new drawable copies no bounds, state or level onto it. It receives them only on
     * the next setBounds, setState or setLevel call that reaches the wrapper.
     */
    public Drawable wrapped;

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped != null ? wrapped.getChangingConfigurations() : 0;
    }

    @Override
    public Drawable getCurrent() {
        // Returning this keeps getCurrent non-null for callers that draw the current drawable.
        return wrapped != null ? wrapped.getCurrent() : this;
    }

    @Override
    public int getIntrinsicHeight() {
        // With nothing wrapped, the base Drawable reports -1, meaning there is no intrinsic size.
        return wrapped != null ? wrapped.getIntrinsicHeight()
                : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth()
                : super.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        // The base getMinimumHeight calls the overridden getIntrinsicHeight, so an empty wrapper
        // yields -1, which is not positive, and so gives 0.
        return wrapped != null ? wrapped.getMinimumHeight()
                : super.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped != null ? wrapped.getMinimumWidth()
                : super.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        // An empty wrapper makes no opacity claim.
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.UNKNOWN;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped != null && wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        // WILD_CARD is an empty array that matches any state.
        return wrapped != null ? wrapped.getState() : StateSet.WILD_CARD;
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped != null ? wrapped.getTransparentRegion() : null;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // who is ignored. The invalidation becomes the wrapper's own invalidateSelf, which reaches
        // the wrapper's callback (for example a View) if one is set.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return wrapped != null && wrapped.isAutoMirrored();
    }

    @Override
    public boolean isStateful() {
        return wrapped != null && wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        if (wrapped != null) {
            wrapped.jumpToCurrentState();
        }
    }

    /**
     * Drawable.setBounds calls this only when the rect actually changes. For example,
     * setBounds(0,0,48,48) gives wrapped the same 0,0,48,48 rect.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // setLevel calls this only for a new level. Returning wrapped's answer tells the base
        // class whether to invalidate.
        return wrapped != null && wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The same runnable and time go to the wrapper's own callback, so the inner animation runs
        // on the host's schedule.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        if (wrapped != null) {
            wrapped.setAutoMirrored(mirrored);
        }
    }

    @Override
    public void setChangingConfigurations(int configs) {
        if (wrapped != null) {
            wrapped.setChangingConfigurations(configs);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (wrapped != null) {
            wrapped.setColorFilter(cf);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (wrapped != null) {
            wrapped.setDither(dither);
        }
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        if (wrapped != null) {
            wrapped.setFilterBitmap(filter);
        }
    }

    @Override
    public void setHotspot(float x, float y) {
        if (wrapped != null) {
            wrapped.setHotspot(x, y);
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (wrapped != null) {
            wrapped.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public boolean setState(int[] stateSet) {
        // setState is overridden directly instead of onStateChange, so the wrapper's own state
        // array is never updated, and getState reads the state back from wrapped.
        return wrapped != null && wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        if (wrapped != null) {
            wrapped.setTint(tintColor);
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (wrapped != null) {
            wrapped.setTintList(tint);
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (wrapped != null) {
            wrapped.setTintMode(tintMode);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // super is not called, so the visibility flag kept by the base class for the wrapper stays
        // at its initial value. Only wrapped's change flag is returned.
        return wrapped != null && wrapped.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
