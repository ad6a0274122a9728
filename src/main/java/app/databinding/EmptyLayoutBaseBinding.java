/*
 * Abstract base for an empty-state layout binding, holding an image and a text view plus an
 * EmptyLayoutBean variable field; each concrete subclass must implement its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.EmptyLayoutBean;

public abstract class EmptyLayoutBaseBinding extends ViewDataBinding {
    public final ImageView emptyImage;
    public final TextView emptyText;

    public EmptyLayoutBean mEmptyLayout;

    public EmptyLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    public abstract void setEmptyLayout(EmptyLayoutBean emptyLayout);
}
