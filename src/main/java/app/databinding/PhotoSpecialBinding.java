/*
 * Abstract base binding for a layout with two shapeable images, stored as public final fields, and
 * a PhotoSpecialBean variable kept in mPhotoSpecial. Subclasses implement setPhotoSpecial to
 * accept the bean, and callers read the images directly from the fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.model.bean.PhotoSpecialBean;

public abstract class PhotoSpecialBinding extends ViewDataBinding {
    public final ShapeableImageView imageFirst;
    public final ShapeableImageView imageSecond;
    // variables
    public PhotoSpecialBean mPhotoSpecial;

    public PhotoSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView imageFirst
        , ShapeableImageView imageSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }
    public abstract void setPhotoSpecial(PhotoSpecialBean photoSpecial);
}
