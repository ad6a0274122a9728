/*
 * Binds a LinearLayout row holding two text views, with no variables and no observed fields. Every
 * pass that finds a dirty bit writes null text to both views, so the texts are reset after
 * construction and after each invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calleza.kukadian.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class TextItemBinding extends EmptyBinding {

    // views
    public final LinearLayout rootLayout;
    public final AppCompatTextView textFirst;
    public final AppCompatTextView textSecond;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no include or id map, all three slots (the root and both texts) come from views
        // tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // the views are mapped before the base constructor runs
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange never handles a change.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textFirst.setTag(null);
        this.textSecond = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.textSecond.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags hold 0x2, and 0x2 & 0x3 = 0x2, so both texts
        // are set; a later pass with no bits set does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textFirst, null);
            TextViewBindingAdapter.setText(this.textSecond, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is unhandled.
        return false;
    }
}
