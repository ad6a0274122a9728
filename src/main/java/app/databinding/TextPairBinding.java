package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with text views. Only the confirm and cancel texts are kept as fields,
 * and the other four parameters are ignored.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView confirmText;
    public final TextView cancelText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmText
        , TextView descText
        , TextView cancelText
        , TextView contentText
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
}
