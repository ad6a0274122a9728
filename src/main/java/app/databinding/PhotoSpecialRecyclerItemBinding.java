/*
 * Binds one tool row: once a menu bean is set, its icon drawable and name go into the image view
 * and the text view. setMenuBean, or setVariable with BR.menuBean, stores the bean, marks it dirty
 * and schedules a rebind. executeBindings applies the bean on a later frame, taking and clearing
 * the dirty flags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * Tool row: the menu icon and name, with a tag view.
 */
public class PhotoSpecialRecyclerItemBinding extends PhotoSpecialRecyclerItemBaseBinding {
    /**
     * Slots 1 to 3 hold the icon, name and tag views, in the order the constructor casts them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_menu_icon, 1);
        sViewsWithIds.put(R.id.tv_menu_name, 2);
        sViewsWithIds.put(R.id.view_tag, 3);
    }

    private long mDirtyFlags = -1L;

    public PhotoSpecialRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PhotoSpecialRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (View) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMenuBean(com.bellelin.arch.model.bean.CommonMenuBean menuBean) {
        // Stored in the base class field, so getMenuBean returns this bean.
        this.mMenuBean = menuBean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.menuBean);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.menuBean == variableId) {
            setMenuBean((com.bellelin.arch.model.bean.CommonMenuBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during the bind marks the flags
            // again and gets a new pass.
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.CommonMenuBean bean = mMenuBean;
        // A null bean leaves the icon and name unchanged.
        if (bean != null) {
            // The drawable is passed straight through, so a null icon clears the image view.
            this.iconImage.setImageDrawable(bean.getMenuIcon());
            this.nameText.setText(bean.getMenuName());
        }
    }
}
