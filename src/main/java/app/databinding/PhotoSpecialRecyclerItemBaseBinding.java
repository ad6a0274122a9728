/*
 * Abstract binding base for a tool row: it holds the icon, name and tag views and the menu bean.
 * setMenuBean is left abstract, so a subclass decides how a new bean reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

/**
 * Binding base of a tool row (photo_special_recycler_item): icon, name and the tag view.
 */
public abstract class PhotoSpecialRecyclerItemBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView nameText;
    public final View tagView;
    /**
     * Public and non-final so the subclass setter can assign it; getMenuBean returns it as last
     * set.
     */
    public CommonMenuBean mMenuBean;

    public PhotoSpecialRecyclerItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                               ImageView iconImage, TextView nameText, View tagView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.tagView = tagView;
    }

    public abstract void setMenuBean(CommonMenuBean menuBean);

    public CommonMenuBean getMenuBean() { return mMenuBean; }
}
