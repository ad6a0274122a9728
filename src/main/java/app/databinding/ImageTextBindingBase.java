/*
 * Abstract base binding whose constructor takes an icon image and a title text but hands only the
 * root and field count to ViewDataBinding, keeping no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
