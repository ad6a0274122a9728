/*
 * Abstract base for a splash screen binding that keeps only the content FrameLayout as a field;
 * the app logo and top view passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public final FrameLayout contentLayout;

    public SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, ShapeableImageView appLogo, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
}
