/*
 * Concrete binding for the splash layout: a ConstraintLayout root with a logo, a top view and a
 * content frame. Construction maps four slots, hands them to the base class and calls
 * invalidateAll. With no variables, executeBindings only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.R;
import com.google.android.material.imageview.ShapeableImageView;

public class SplashBinding extends SplashBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0, iv_app_logo at 1, top_view at 2 and fl_content at 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // contentLayout is slot 3, appLogo slot 1 and topView slot 2, following the base parameter
        // order.
        super(bindingComponent, view, 0, (FrameLayout)bindings[3], (ShapeableImageView)bindings[1], (View)bindings[2]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_app_logo, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
