/*
 * Abstract base binding for an inpainting screen. It holds a rounded image view, the included
 * title bar binding and a title text view. A concrete subclass finds the views and passes them to
 * the constructor, which stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BaseInpaintingBinding extends ViewDataBinding {

    public final RoundedImageView roundedImage;
    public final IncludeTitleBarBinding titleBar;
    public final TextView titleView;

    public BaseInpaintingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RoundedImageView roundedImage, IncludeTitleBarBinding titleBar, View topView,
                                    TextView tvAppCompany, TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.titleBar = titleBar;
        // titleView is filled from the tvAppName argument, not from tvAppCompany.
        this.titleView = tvAppName;
    }
}
