package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with text views. Only the first and second are kept as fields, and the
 * other four parameters are ignored.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , TextView textThird
        , TextView textSecond
        , TextView textWhole
        , TextView titleText
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
