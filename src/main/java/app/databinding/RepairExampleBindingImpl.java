/*
 * Binds a repair example item layout to a RepairExamplesBean. setItem stores the bean and requests
 * a rebind. executeBindings then reads the bean's cover, title and selection flag to load the
 * cover image, set the title text and show or hide the selection mark. A null item clears the
 * cover and title and hides the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.RepairExamplesBean;

public class RepairExampleBindingImpl extends RepairExampleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_item_label is found by id, at slot 4. Slots 0 to 3 (root, cover, mark, title
        // text) are filled by mapBindings without an id entry.
        sViewsWithIds.put(R.id.iv_item_label, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView3;

    public RepairExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RepairExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: slot 4 is the label, slot 1 the cover, slot 2 the mark.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.view.View) bindings[2]
                );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.selectMark.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item changed, 0x2 invalidate-all. The constructor's call sets 0x2, so
                // the first pass fills the views even before an item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(RepairExamplesBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property, then schedules the rebind that applies it.
        notifyPropertyChanged(com.calleza.kukadian.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemCover = null;
        boolean itemSelect = false;
        // The VISIBLE default survives only when an item is present and getSelect returns true; a
        // null item leaves itemSelect false.
        int selectMarkVisibility = View.VISIBLE;
        java.lang.String itemTitle = null;
        // Copying and clearing the flags under the monitor keeps a concurrent setItem's bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.RepairExamplesBean item = mItem;
        // Mask 0x3 is hit after setItem or invalidateAll. With a null item the defaults stay: no
        // cover, no title, and itemSelect false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemCover = item.getCover();
                    itemSelect = item.getSelect();
                    itemTitle = item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the selection mark is shown only for a selected item
                if (!itemSelect) {
                    selectMarkVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is resolved from the cover view's own context. A null cover
            // string is passed to loadImage as null.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, itemCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.img_pic_placeholder));
            // A null title is passed on to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            this.selectMark.setVisibility(selectMarkVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the item id; other ids return false and store nothing.
        if (com.calleza.kukadian.BR.item == variableId) {
            setItem((RepairExamplesBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
