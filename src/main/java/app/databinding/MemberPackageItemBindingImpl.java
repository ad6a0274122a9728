/*
 * Binds one membership package item from a MemberPackageBean. setMemberPackage stores the bean,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * recomputes every value when either bit is set, reading selection, actual price, the
 * permanent-VIP flag and the description from the bean. Selection picks the check icon drawable,
 * the selected state of three text views and the colour of descText. titleText shows the price
 * divided by 100, priceText shows the description and vipBadge follows the permanent-VIP flag.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.MemberPackageBean;
import com.bellelin.arch.utils.DataBindUtils;

public class MemberPackageItemBindingImpl extends MemberPackageItemBinding {

  // views
  public final ConstraintLayout rootLayout;

  public final TextView priceText2;

  public final ImageView checkIcon;

  public final TextView titleText;

  public final TextView descText;

  public final ImageView vipBadge;

  public MemberPackageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills seven slots from view tags alone, because no id map or includes are
    // passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }
  private MemberPackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to the superclass field priceText; slots 0, 1 and 3 to 6 are kept in this class.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.checkIcon = (ImageView) bindings[1];
    this.checkIcon.setTag(null);
    this.priceText2 = (TextView) bindings[3];
    this.priceText2.setTag(null);
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.descText = (TextView) bindings[5];
    this.descText.setTag(null);
    this.vipBadge = (ImageView) bindings[6];
    this.vipBadge.setTag(null);
    // Every mapped view has its tag cleared, since all seven were found by tag.
    this.priceText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter call during the pass triggers a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the bean once into a local, so one pass binds a single bean even if the setter runs
    // meanwhile.
    com.bellelin.arch.model.bean.MemberPackageBean memberPackage = mMemberPackage;
    java.lang.String memberPackageDesc = null;
    Drawable checkIconDrawable = null;
    boolean memberPackageCurrent = false;
    boolean memberPackagePermanentVip = false;
    int descTextColor = 0;
    java.lang.String priceValueText = null;

    // Bit 0x1 from the setter or bit 0x2 from invalidateAll leads to a full recompute, because
    // every bound view depends on the bean.
    if ((dirtyFlags & 0x3L) != 0) {
        int memberPackageActualPrice = 0;

        // With a null bean the defaults stand: not selected, price 0, permanent-VIP false and a
        // null description.
        if (memberPackage != null) {
            // read memberPackage.select
            memberPackageCurrent = memberPackage.getSelect();
            // read memberPackage.actualPrice
            memberPackageActualPrice = memberPackage.getActualPrice();
            // read memberPackage.permanentVip
            memberPackagePermanentVip = memberPackage.isPermanentVip();
            // read memberPackage.desc
            memberPackageDesc = memberPackage.getDesc();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(memberPackageCurrent) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // read memberPackage.select ? @drawable/icon_item_vip_sel : @drawable/icon_item_vip_def
        checkIconDrawable = ((memberPackageCurrent) ? (AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.icon_item_vip_sel)) : (AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.icon_item_vip_def)));
        // read memberPackage.select ? #99ffffff : #ff939c9c
        descTextColor = ((memberPackageCurrent) ? (-1711276033) : (-7104868));
        // read String.valueOf(memberPackage.actualPrice / 100)
        priceValueText = java.lang.String.valueOf(memberPackageActualPrice / 100);
    }
    // Views are written only after all values are computed, so every view in one pass reflects the
    // same bean.
    if ((dirtyFlags & 0x3L) != 0) {
        DataBindUtils.loadDrawImage(this.checkIcon, checkIconDrawable);
        DataBindUtils.select(this.priceText2, memberPackageCurrent);
        DataBindUtils.select(this.titleText, memberPackageCurrent);
        // titleText gets the price from integer division by 100: an actualPrice of 1999 shows
        // "19", 99 shows "0" and a null bean shows "0".
        TextViewBindingAdapter.setText(this.titleText, priceValueText);
        this.descText.setTextColor(descTextColor);
        DataBindUtils.visible(this.vipBadge, memberPackagePermanentVip);
        DataBindUtils.select(this.priceText, memberPackageCurrent);
        // priceText shows the bean's description, not a price.
        TextViewBindingAdapter.setText(this.priceText, memberPackageDesc);
    }
  }

  /**
   * Bit 0x2 alone is enough for a full rebind because executeBindings tests the combined mask 0x3.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void setMemberPackage(MemberPackageBean memberPackage) {
    // The bean is stored before bit 0x1 is set, so the pass that requestRebind schedules reads the
    // new value. A null bean is accepted and binds the defaults.
    this.mMemberPackage = memberPackage;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.calleza.kukadian.BR.memberPackage);
    requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true only for the memberPackage id, casting the value to MemberPackageBean; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.calleza.kukadian.BR.memberPackage == variableId) {
            setMemberPackage((MemberPackageBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
