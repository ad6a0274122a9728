package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.CommonMenuBean;
import v0.e_2;

/**
 * Binds a CommonMenuBean to a row: icon and name in nameText, description in descText.
 */
public class MenuItemBindingImpl extends MenuItemBinding {

    public final LinearLayout menuRoot;
    public long dirtyFlags = -1L;
    public final AppCompatTextView nameText;
    public final AppCompatTextView descText;

    public MenuItemBindingImpl(e_2 bindingComponent, View view) {
        // No include layouts and no id map, so the three views are found by tag in array order:
        // root, name, description.
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 3, null, null));
    }

    private MenuItemBindingImpl(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);

        this.menuRoot = (LinearLayout) bindings[0];
        this.menuRoot.setTag(null);

        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);

        this.descText = (AppCompatTextView) bindings[2];
        this.descText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public boolean t(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMenuBean(CommonMenuBean bean) {
        // The field is written before the flag is raised so the next pass reads the new bean.
        this.menuBean = bean;
        synchronized (this) {
            // 0x1 marks the bean as changed; 0x2 (from i()) is the full-rebind flag, and c()
            // checks both via 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.w();
    }

    @Override
    public void c() {
        // The mask is copied and cleared under the lock so changes made during the pass land in
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String menuName = null;
        String menuDesc = null;
        Drawable menuIcon = null;

        CommonMenuBean menuBean = this.menuBean;
        // A null bean leaves name, description and icon null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (menuBean != null) {
                menuName = menuBean.getMenuName();
                menuDesc = menuBean.getMenuDesc();
                menuIcon = menuBean.getMenuIcon();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // show the icon at the start of the name text
            AppCompatTextView textView = this.nameText;
            g0.f_2.Q(menuIcon);
            // Only the start drawable is replaced; top, end and bottom are kept as they are.
            Drawable[] compoundDrawables = textView.getCompoundDrawablesRelative();
            textView.setCompoundDrawablesRelative(menuIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            this.nameText.setText(menuName);
            g0.f_2.T(this.descText, menuDesc);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        w();
    }
}
