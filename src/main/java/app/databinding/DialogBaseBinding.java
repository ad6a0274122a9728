/*
 * Abstract base for a dialog binding; of the four text views its constructor receives, only the
 * confirm and dismiss views are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final TextView dismissButton;

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView contentView, TextView dismissButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
    }
}
