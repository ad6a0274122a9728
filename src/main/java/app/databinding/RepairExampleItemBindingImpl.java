/*
 * Binds a repair example item layout to a RepairExamplesBean. setItem stores the bean and requests
 * a rebind. executeBindings loads the cover into a ShapeableImageView with a placeholder, writes
 * the title, and shows the selection indicator only for a selected item. No view is looked up by
 * id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.RepairExamplesBean;

public class RepairExampleItemBindingImpl extends RepairExampleItemBinding  {

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView3;

    public RepairExampleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With null for both includes and ids, mapBindings fills the four slots (root, indicator,
        // cover, title text) from the layout alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private RepairExampleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes cover and slot 1 becomes selectIndicator.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.view.View) bindings[1]
                );
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.selectIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item changed, 0x2 invalidate-all. The constructor's call sets 0x2, so
                // the first pass fills the views even with no item.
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
        // The VISIBLE default survives only when the item exists and getSelect returns true.
        int selectIndicatorVisibility = View.VISIBLE;
        java.lang.String itemTitle = null;
        synchronized(this) {
            // Taking and clearing the flags under the monitor keeps a concurrent setItem's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.RepairExamplesBean item = mItem;
        // Either bit (mask 0x3) triggers reading the bean. A null bean keeps cover and title null
        // and select false.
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
                    selectIndicatorVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is resolved from the cover view's context on every pass
            // that rebinds. A null cover string is passed on as null.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.cover, itemCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.img_pic_placeholder));
            // A null title is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            this.selectIndicator.setVisibility(selectIndicatorVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is accepted; any other id returns false without storing anything.
        if (com.calleza.kukadian.BR.item == variableId) {
            setItem((RepairExamplesBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
