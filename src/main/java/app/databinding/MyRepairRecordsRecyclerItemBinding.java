/*
 * Binds one photo repair record row: once a record bean is set, its image URL is loaded into the
 * image view with the placeholder drawable, and its creation time becomes the title text.
 * setRecognition, or setVariable with BR.recognition, stores the bean and schedules a rebind.
 * executeBindings copies the bean into the views on a later frame, reading and clearing the dirty
 * flags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * Photo repair record row: the result image and the record's time.
 */
public class MyRepairRecordsRecyclerItemBinding extends RecognitionBinding {
    /**
     * Slots 1 to 3 hold the image, title and subtitle views, in the order the constructor casts
     * them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_record, 1);
        sViewsWithIds.put(R.id.tv_record_title, 2);
        sViewsWithIds.put(R.id.tv_record_subtitle, 3);
    }

    private long mDirtyFlags = -1L;

    public MyRepairRecordsRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyRepairRecordsRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.makeramen.roundedimageview.RoundedImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        setRootTag(root);
        // Marks all bits dirty and schedules the first pass; with no bean set yet, that pass
        // changes nothing.
        invalidateAll();
    }

    @Override
    public void setRecognition(com.bellelin.arch.model.bean.RecognitionBean recognition) {
        this.mRecognition = recognition;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.recognition);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.recognition == variableId) {
            setRecognition((com.bellelin.arch.model.bean.RecognitionBean) variable);
            return true;
        }
        // False tells the caller this layout does not declare that variable id.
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
            // The flags are read and cleared together so a bean set during the pass is not lost.
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.RecognitionBean bean = mRecognition;
        // With a null bean, the image and the title keep their previous content.
        if (bean != null) {
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.imageView, bean.getImageUrl(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.img_pic_placeholder));
            // The creation time string is shown as the bean returns it; nothing here formats it.
            this.titleView.setText(bean.getCreateTime());
        }
    }
}
