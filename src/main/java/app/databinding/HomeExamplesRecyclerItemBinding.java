/*
 * Binds one example row: once a bean is set, its original image and its result image are loaded
 * into the two image views, each with the same placeholder drawable. setPhotoSpecial, or
 * setVariable with BR.photoSpecial, stores the bean, marks it dirty and schedules a rebind.
 * executeBindings copies it into the views later. The dirty flags are read and written only under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * Example row: the original image and its result side by side.
 */
public class HomeExamplesRecyclerItemBinding extends PhotoSpecialBinding {
    /**
     * Only iv_first and iv_second get slots, 1 and 2; slot 0 is not passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_first, 1);
        sViewsWithIds.put(R.id.iv_second, 2);
    }

    private long mDirtyFlags = -1L;

    public HomeExamplesRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the highest mapped index, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeExamplesRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (com.google.android.material.imageview.ShapeableImageView) bindings[2]);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; with no bean set yet, that pass
        // changes nothing.
        invalidateAll();
    }

    @Override
    public void setPhotoSpecial(com.bellelin.arch.model.bean.PhotoSpecialBean photoSpecial) {
        this.mPhotoSpecial = photoSpecial;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.photoSpecial);
        // requestRebind only schedules a pass, so several setter calls before the next frame lead
        // to a single executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.photoSpecial == variableId) {
            setPhotoSpecial((com.bellelin.arch.model.bean.PhotoSpecialBean) variable);
            return true;
        }
        // Any other id is reported as not belonging to this layout.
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
            // Clearing the flags inside the lock lets a setter that runs during the bind mark them
            // again and get a new pass.
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.PhotoSpecialBean bean = mPhotoSpecial;
        // A null bean touches nothing, so both images keep what was loaded last.
        if (bean != null) {
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.imageFirst, bean.getOriginImg(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageFirst.getContext(), R.drawable.img_pic_placeholder));
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.imageSecond, bean.getResultImg(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageSecond.getContext(), R.drawable.img_pic_placeholder));
        }
    }
}
