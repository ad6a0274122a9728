/*
 * Binds a category list row: once a bean is set, its cover is loaded with the placeholder
 * drawable, and its title and description fill two text views. setPhotoSpecial, or setVariable
 * with BR.photoSpecial, stores the bean, marks it dirty and schedules a rebind. executeBindings
 * applies the bean later, taking and clearing the dirty flags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * List row of a category: cover, title and description.
 */
public class PhotoRepairRecyclerItemBinding extends ItemPhotoBaseBinding {
    /**
     * Four ids map to slots 1 to 4; tv_price gets slot 4 and is passed to the superclass, but
     * executeBindings sets no text on it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
    }

    private long mDirtyFlags = -1L;

    public PhotoRepairRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhotoRepairRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; with no bean yet, that pass changes
        // nothing.
        invalidateAll();
    }

    @Override
    public void setPhotoSpecial(com.bellelin.arch.model.bean.PhotoSpecialBean photoSpecial) {
        this.mPhotoSpecial = photoSpecial;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.photoSpecial);
        // requestRebind only schedules a pass, so repeated setter calls before the next frame lead
        // to one bind.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.photoSpecial == variableId) {
            setPhotoSpecial((com.bellelin.arch.model.bean.PhotoSpecialBean) variable);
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
        // No observed fields are registered, so bean changes reach this row only through
        // setPhotoSpecial.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together means a bean set during the pass marks the flags again
            // and gets a new pass.
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.PhotoSpecialBean bean = mPhotoSpecial;
        // With a null bean, the cover and both texts keep their previous content.
        if (bean != null) {
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, bean.getCover(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.img_pic_placeholder));
            this.titleText.setText(bean.getTitle());
            this.descText.setText(bean.getDesc());
        }
    }
}
