/*
 * Binds a single-text menu row: the root layout and a name text come from two mapped slots, and
 * the bound CommonMenuBean supplies the name. setMenuBean sets bit 0x1 and invalidateAll sets 0x2,
 * each requesting a rebind. executeBindings snapshots and clears the mask, then writes the bean's
 * name when either bit is set; a null bean writes null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.CommonMenuBean;
import androidx.databinding.DataBindingComponent;

public class MenuTextBindingImpl extends MenuTextBinding {

    public final LinearLayoutCompat menuRoot;
    public long dirtyFlags = -1L;
    public final TextView nameText;

    public MenuTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No included layouts and no id table: both views are found through their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private MenuTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0: the bean is not observed, so a renamed menu shows only after another
        // setMenuBean or invalidateAll.
        super(bindingComponent, view, 0);

        this.menuRoot = (LinearLayoutCompat) bindings[0];
        this.menuRoot.setTag(null);

        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMenuBean(CommonMenuBean bean) {
        this.mMenuBean = bean;
        synchronized (this) {
            // 0x1 marks the bean as changed; it falls inside the 0x3 mask that executeBindings
            // tests.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.menuBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String menuName = null;
        CommonMenuBean menuBean = this.mMenuBean;

        // E.g. after setMenuBean alone the mask is 0x1, and 0x1 & 0x3 = 0x1, so the name is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (menuBean != null) {
                menuName = menuBean.getMenuName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the read, so menuName is never written while still
            // holding its null default from a skipped read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, menuName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with the full-rebind bit, which the 0x3 mask also covers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.calleza.kukadian.BR.menuBean == variableId) {
            // Only the menuBean id is accepted; any other id returns false and changes nothing.
            setMenuBean((CommonMenuBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
