/*
 * Declares typed references to the avatar, VIP icon, record list and several text views of one
 * layout, plus a click listener and a view model as bindable variables. Subclasses implement the
 * two setters, and the getters only return the last stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.ui.mine.MineViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class MineBinding extends ViewDataBinding {
  public final RoundedImageView avatarImage;

  public final AppCompatImageView vipIcon;

  public final RecyclerView recordList;

  public final TextView nameText;

  public final TextView openMemberText;

  public final AppCompatTextView titleText;

  public final TextView subtitleText;

  /**
   * Public, and also returned by getClickListener; it is null until setClickListener stores one.
   */
  public NoRepeatClickListener mClickListener;

  /**
   * Protected, so code outside the binding reads it through getViewModel.
   */
  protected MineViewModel mViewModel;

  /**
   * Each kept view is assigned once here and never replaced, because the fields are final.
   */
  public MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar, ImageView ivExtra, AppCompatImageView ivVip,
      RecyclerView recordList, TitleBarLayoutBinding titleBar, View topView, TextView nameText,
      TextView openMemberText, AppCompatTextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = ivAvatar;
    this.vipIcon = ivVip;
    this.recordList = recordList;
    this.nameText = nameText;
    this.openMemberText = openMemberText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public abstract void setViewModel(MineViewModel viewModel);

  public MineViewModel getViewModel() { return mViewModel; }

  public NoRepeatClickListener getClickListener() { return mClickListener; }
}
