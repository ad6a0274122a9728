/*
 * Abstract base for the payment dialog binding: its constructor takes eight views by position and
 * keeps four of them as public final fields, so subclasses must pass their mapped views in exactly
 * this order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pay dialog. It keeps the dismiss image, the WeChat radio button, the
 * open-member button and titleText.
 */
public abstract class PayDialogBindingBase extends ViewDataBinding {
    public final ImageView dismissImage;
    public final RadioButton wxButton;
    public final TextView openMemberBtn;
    public final TextView titleText;

    /**
     * Parameters are positional and several share a type, so a caller must match this order or a
     * view lands in the wrong field without a compile error.
     */
    public PayDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView descImage
        , ImageView dismissImage
        , RadioButton aliPayButton
        , RadioButton wxButton
        , RadioGroup payMethodGroup
        , TextView openMemberBtn
        , TextView subtitleView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissImage = dismissImage;
        this.wxButton = wxButton;
        this.openMemberBtn = openMemberBtn;
        this.titleText = titleText;
    }
}
