/*
 * Abstract binding base for a title bar with a back icon, a title and an operation text. It holds
 * these views as final fields and declares no variables, so a subclass only has to pass the views
 * in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of include_inpainting_title: back icon, title and operation text; no variables.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView operationText;
    public final AppCompatTextView titleText;

    public IncludeTitleBarBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout rootLayout, AppCompatImageView backIcon,
                                  AppCompatTextView operationText, AppCompatTextView titleText) {
        // localFieldCount sizes the table of observed fields that ViewDataBinding keeps for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.operationText = operationText;
        this.titleText = titleText;
    }
}
