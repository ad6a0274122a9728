/*
 * Exposes the logout dialog's cancel icon and confirm text as typed fields, stored after
 * ViewDataBinding receives the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LogoutDialogBinding extends ViewDataBinding {

    public final AppCompatImageView cancelIcon;

    public final AppCompatTextView confirmText;

    public LogoutDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView cancelIcon,
                                 AppCompatTextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelIcon = cancelIcon;
        this.confirmText = confirmText;
    }
}
