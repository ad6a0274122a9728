/*
 * Abstract base for a photo item binding that exposes cover, title, description and price views,
 * with a PhotoSpecialBean variable whose setter a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.model.bean.PhotoSpecialBean;

public abstract class ItemPhotoBaseBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final TextView titleText;
    public final TextView descText;
    public final TextView priceText;

    public PhotoSpecialBean mPhotoSpecial;

    public ItemPhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView coverImage, TextView titleText, TextView descText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descText = descText;
        this.priceText = priceText;
    }

    /**
     * Because this is abstract, each concrete binding decides how the bean reaches the four views;
     * mPhotoSpecial is the field declared to hold it.
     */
    public abstract void setPhotoSpecial(PhotoSpecialBean photoSpecial);
}
