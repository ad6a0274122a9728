/*
 * Binds a LinearLayout row with one TextView to a TestBean. setItem stores the bean, marks bit 0x1
 * and requests a rebind. executeBindings then writes the bean's string into the text view, or null
 * when there is no item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.calleza.kukadian.adapter.TestBean;

public class TestItemBindingImpl extends TestItemBinding  {

    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;

    public TestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the text view, filled without an id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. With it set, the first pass writes the text even
                // before any item exists.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(TestBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemStr = null;
        synchronized(this) {
            // Copying and clearing the flags under the monitor means a setItem that races this
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calleza.kukadian.adapter.TestBean item = mItem;
        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 != 0, so getStr is read and
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemStr = item.getStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item id; other ids return false.
        if (com.calleza.kukadian.BR.item == variableId) {
            setItem((TestBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
