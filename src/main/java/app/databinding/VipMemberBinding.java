/*
 * Declares the views that code uses in the membership layout: the pay-method group, the member
 * list, the included title, the open-member text and a video view. The subclass maps the layout
 * and passes the views in, and each is kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VipMemberBinding extends ViewDataBinding {
  public final RadioGroup payMethodGroup;

  public final RecyclerView memberList;

  public final KukaTitleBinding includedTitle;

  public final TextView openMemberText;

  public final VideoView vipVideo;

  /**
   * The parameter order must match the subclass's super call, which passes the mapped slots in
   * this exact order.
   */
  public VipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAlipay, RadioButton rbWx, RadioGroup rgPayMethod, RecyclerView rvMember,
      KukaTitleBinding includedTitle, View topView, TextView tvOpenMember, VideoView videoVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payMethodGroup = rgPayMethod;
    this.memberList = rvMember;
    this.includedTitle = includedTitle;
    this.openMemberText = tvOpenMember;
    this.vipVideo = videoVip;
  }
}
