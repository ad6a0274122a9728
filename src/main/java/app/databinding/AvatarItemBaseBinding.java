/*
 * Abstract data-binding base for an avatar item layout. Its constructor forwards only the binding
 * component, root and observed-field count to ViewDataBinding, and keeps none of the four views it
 * receives as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarItemBaseBinding extends ViewDataBinding {

    public AvatarItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView avatarImage, RoundedImageView picImage, TextView tvItemAvatar, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
