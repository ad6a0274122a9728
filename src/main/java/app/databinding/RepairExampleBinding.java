/*
 * Abstract binding for one repair example item with a cover image, a label image and a selection
 * mark view. It is bound to a RepairExamplesBean variable. The subclass's setItem stores the bean,
 * and its binding pass fills the views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.RepairExamplesBean;

public abstract class RepairExampleBinding extends ViewDataBinding {
    public final RoundedImageView coverImage;
    public final ImageView labelImage;
    public final View selectMark;
    public RepairExamplesBean mItem;

    /**
     * Parameter names differ from the fields: ivItemLabel becomes labelImage, roundedImageView
     * becomes coverImage, and mark becomes selectMark.
     */
    public RepairExampleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivItemLabel
        , RoundedImageView roundedImageView
        , View mark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelImage = ivItemLabel;
        this.coverImage = roundedImageView;
        this.selectMark = mark;
    }
    public abstract void setItem(RepairExamplesBean item);

    public RepairExamplesBean getItem() { return mItem; }
}
