/*
 * Concrete binding for a tab item layout, built on ImageTextBindingBase, with a name text and a
 * selection image under a ConstraintLayout root. It maps three slots, passes the image and text to
 * the base constructor and invalidates. There are no variables, so rebinding only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.R;

public class TabItemBinding extends ImageTextBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TabItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, tv_tab_name at 1 and iv_tab_sel at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The image is slot 2 and the text slot 1; the base constructor takes the image first.
        super(bindingComponent, view, 0, (ImageView)bindings[2], (TextView)bindings[1]);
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
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_tab_name, 1);
        sViewsWithIds.put(R.id.iv_tab_sel, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
