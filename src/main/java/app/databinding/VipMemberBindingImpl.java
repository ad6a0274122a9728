/*
 * Binds the membership layout. The constructor maps nine slots, with the included title binding in
 * slot 1, and schedules a first pass. The only bound value is the fixed title text, written when
 * invalidateAll's bit 0x2 is set, after which the included title runs its own pending bindings.
 * Changes inside the title reach onFieldChange, and the lifecycle owner is passed down to the
 * title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.R;

public class VipMemberBindingImpl extends VipMemberBinding {
  /**
   * The root, at index 0, includes include_kuka_title, whose binding fills slot 1; the size 9
   * matches the slot count given to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 2 to 8 are found by view id and only the root by tag, so the root alone has its tag
   * cleared.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"include_kuka_title"},
      new int[] {1},
      new int[] {R.layout.include_kuka_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_vip, 2);
    sViewsWithIds.put(R.id.top_view, 3);
    sViewsWithIds.put(R.id.rv_member, 4);
    sViewsWithIds.put(R.id.rg_pay_method, 5);
    sViewsWithIds.put(R.id.rb_wx, 6);
    sViewsWithIds.put(R.id.rb_alipay, 7);
    sViewsWithIds.put(R.id.tv_open_member, 8);
  }

  // views
  public final ConstraintLayout rootLayout;

  public VipMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private VipMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field; onFieldChange treats local field 0 as the included title.
    super(bindingComponent, root, 1
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[6]
        , (RadioGroup) bindings[5]
        , (RecyclerView) bindings[4]
        , (KukaTitleBinding) bindings[1]
        , (View) bindings[3]
        , (TextView) bindings[8]
        , (VideoView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the title to this binding before invalidateAll, which invalidates the title as well.
    setContainedBinding(this.includedTitle);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so that no concurrent bit is lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x2 comes from invalidateAll, so the title text is written on the first pass and after
    // each full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
        this.includedTitle.setTitle("会员中心");
    }
    // Runs after setTitle, so the title shows the new text in this same pass.
    executeBindingsOn(includedTitle);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the title too means a full refresh also rebinds the include.
    includedTitle.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports pending work when only the included title has some.
    if (includedTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedTitle((KukaTitleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A change to the title binding marks bit 0x1, but executeBindings never reads that bit, so nothing is
   * rebound for it.
   */
  private boolean onChangeIncludedTitle(KukaTitleBinding includedTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included title observes the same lifecycle.
    includedTitle.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
