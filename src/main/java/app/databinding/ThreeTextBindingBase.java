package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for three text views. The fourth "whole" view is passed in but not stored.
 */
public abstract class ThreeTextBindingBase extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    public ThreeTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , TextView textWhole
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
