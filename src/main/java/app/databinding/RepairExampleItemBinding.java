/*
 * Abstract binding for a repair example item with a shaped cover image and a selection indicator.
 * It is bound to a RepairExamplesBean variable that the subclass's setItem stores and applies.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.RepairExamplesBean;

public abstract class RepairExampleItemBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView cover;
    public final View selectIndicator;
    /**
     * Null until setItem runs.
     */
    public RepairExamplesBean mItem;

    public RepairExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView cover
        , View selectIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.selectIndicator = selectIndicator;
    }
    public abstract void setItem(RepairExamplesBean item);

    public RepairExamplesBean getItem() { return mItem; }
}
