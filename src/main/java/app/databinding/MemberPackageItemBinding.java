/*
 * Declares the price text view and the member package variable for a membership package list item.
 * The concrete subclass implements the setter, which stores the bean and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;

public abstract class MemberPackageItemBinding extends ViewDataBinding {
  public final TextView priceText;

  public MemberPackageBean mMemberPackage;

  public MemberPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

  public abstract void setMemberPackage(MemberPackageBean memberPackage);
}
