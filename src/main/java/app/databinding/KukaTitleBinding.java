/*
 * Abstract binding for a title bar with a root layout, a back button, a title text and an
 * operation text. It carries two variables, a click listener and a title string. The subclass
 * implements both setters, storing each value in the matching m field and applying it in its
 * binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class KukaTitleBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatTextView operationView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Written by setClickListener; null until set.
     */
    public View.OnClickListener mClickListener;
    /**
     * Written by setTitle; null until set.
     */
    public String mTitle;

    public KukaTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatTextView operationView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.operationView = operationView;
        this.titleView = titleView;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setTitle(String title);
}
