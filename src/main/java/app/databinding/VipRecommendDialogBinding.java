package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Member recommendation dialog binding that keeps only the dismiss image and the open-member
 * button.
 */
public abstract class VipRecommendDialogBinding extends ViewDataBinding {
  public final ImageView dismissImage;

  public final TextView openMemberText;

  /**
   * descImage, subtitleText and titleText are accepted but dropped.
   */
  public VipRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView descImage, ImageView dismissImage, TextView openMemberText, TextView subtitleText,
      TextView titleText) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set once from the subclass's bound views.
    this.dismissImage = dismissImage;
    this.openMemberText = openMemberText;
  }
}
