/*
 * Abstract base for a photo preview binding that exposes a cover image, an avatar image and a name
 * text, plus a PhotoSpecialBean variable with an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.model.bean.PhotoSpecialBean;

public abstract class PhotoPreviewBaseBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;

    public PhotoSpecialBean mPhotoSpecial;

    public PhotoPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView coverImage, ShapeableImageView avatarImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    /**
     * Concrete subclasses implement this; mPhotoSpecial is the field declared to hold the bound
     * bean.
     */
    public abstract void setPhotoSpecial(PhotoSpecialBean photoSpecial);
}
