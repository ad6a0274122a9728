/*
 * Declares the menu item binding's CommonMenuBean variable; subclasses implement setMenuBean, and
 * getMenuBean reads mMenuBean, which MenuItemBindingImpl's setter assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class MenuItemBinding extends ViewDataBinding {

    public CommonMenuBean mMenuBean;

    public MenuItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMenuBean(CommonMenuBean bean);

    public CommonMenuBean getMenuBean() { return mMenuBean; }
}
