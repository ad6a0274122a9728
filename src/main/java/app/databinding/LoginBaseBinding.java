/*
 * Abstract binding for a login screen. It holds an agreement checkbox with a separate click area,
 * a back button, a login button, a tips text and a welcome description text. The subclass finds
 * the views and passes them in, and the constructor keeps these six as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.widget.CenterTextView;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final CheckBox agreeCheckBox;
    public final View agreeClickArea;
    public final ImageView backButton;
    public final CenterTextView loginButton;
    public final AppCompatTextView tipsView;
    public final AppCompatTextView welcomeDescView;

    /**
     * Arguments arrive in this order: checkbox, image, back button, top view, login button, tips,
     * description, click area.
     */
    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox agreeCheckBox
        , RoundedImageView roundedImageView
        , ImageView backButton
        , View topView
        , CenterTextView loginButton
        , AppCompatTextView tipsView
        , AppCompatTextView welcomeDescView
        , View agreeClickArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.tipsView = tipsView;
        this.welcomeDescView = welcomeDescView;
        this.agreeClickArea = agreeClickArea;
    }
}
