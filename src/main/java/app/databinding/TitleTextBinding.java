package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Title-bar binding that keeps only the icon and the title text.
 */
public abstract class TitleTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * back, tvAction and topView are accepted but dropped, and topView is typed as a TextView.
   */
  public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView ivIcon, TextView tvTitle, TextView tvAction, TextView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = ivIcon;
    this.titleText = tvTitle;
  }
}
