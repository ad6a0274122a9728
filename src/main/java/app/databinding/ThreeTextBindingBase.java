package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for three text views. The title view is passed in but not stored.
 */
public abstract class ThreeTextBindingBase extends ViewDataBinding {
    public final TextView confirmText;
    public final TextView contentText;
    public final TextView dismissText;

    public ThreeTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmText
        , TextView contentText
        , TextView dismissText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.dismissText = dismissText;
    }
}
