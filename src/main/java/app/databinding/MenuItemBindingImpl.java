/*
 * Binds a menu row in which the root layout, a name text and a description text come from three
 * mapped slots, and the bound CommonMenuBean supplies the name, description and start icon.
 * setMenuBean and invalidateAll each set a bit and request a rebind. executeBindings snapshots and
 * clears the mask, reads the three bean values when bit 0x1 or 0x2 is set, and writes them to the
 * views. A null bean leaves all three values null, so the texts and icon are then bound with null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.CommonMenuBean;
import androidx.databinding.DataBindingComponent;

public class MenuItemBindingImpl extends MenuItemBinding {

    public final LinearLayout menuRoot;
    public long dirtyFlags = -1L;
    public final AppCompatTextView nameText;
    public final AppCompatTextView descText;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No included layouts and no id table: the three views are found through their binding
        // tags alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0: the bean is read once per pass and not observed, so changes inside it
        // need another setMenuBean or invalidateAll to show.
        super(bindingComponent, view, 0);

        this.menuRoot = (LinearLayout) bindings[0];
        this.menuRoot.setTag(null);

        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);

        this.descText = (AppCompatTextView) bindings[2];
        this.descText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Runs last so the first pass sees all three views assigned.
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
            // 0x1 marks the bean as changed; 0x2 (from invalidateAll()) is the full-rebind flag, and
            // executeBindings() checks both via 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.menuBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a setMenuBean during the pass sets
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String menuName = null;
        String menuDesc = null;
        Drawable menuIcon = null;

        CommonMenuBean menuBean = this.mMenuBean;
        // E.g. straight after construction the mask is 0x2 and 0x2 & 0x3 = 0x2, so the views are
        // bound even before any bean is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (menuBean != null) {
                menuName = menuBean.getMenuName();
                menuDesc = menuBean.getMenuDesc();
                menuIcon = menuBean.getMenuIcon();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // show the icon at the start of the name text
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.nameText, menuIcon);
            this.nameText.setText(menuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, menuDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, bean change or full rebind, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with the full-rebind bit.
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
