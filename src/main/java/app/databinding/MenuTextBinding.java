/*
 * Declares the menu text binding's CommonMenuBean variable; subclasses implement setMenuBean, and
 * getMenuBean reads mMenuBean, which MenuTextBindingImpl's setter assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class MenuTextBinding extends ViewDataBinding {

    public CommonMenuBean mMenuBean;

    public MenuTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMenuBean(CommonMenuBean bean);

    public CommonMenuBean getMenuBean() { return mMenuBean; }
}
