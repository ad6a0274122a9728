/*
 * Binds the conversion result layout by mapping the inflated views, wiring four click listeners to
 * the cover, result image, action text and included title, and setting the title text. Clicks go
 * through ClickCallback objects that call onClick with a fixed source id, and onClick forwards
 * each click to whichever ClickProxy is stored at that moment. mDirtyFlags, guarded by
 * synchronizing on this binding, records what changed. Setters and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears the mask before writing to the views.
 * Changes inside the included title reach this binding through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;

import com.calleza.kukadian.R;
import com.calleza.kukadian.ui.task.ConvertResultActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ConvertResultBindingImpl extends ConvertResultBinding implements ClickCallback.Listener {
  /**
   * Describes the one include in this layout: the view at index 0 contains include_kuka_title, and
   * that binding fills slot 4 of the mapped array. The size 9 matches the slot count passed to
   * mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots 5 to 8 for views found by id. Slots 0 to 3 are the views whose
   * tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"include_kuka_title"},
      new int[] {4},
      new int[] {R.layout.include_kuka_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 5);
    sViewsWithIds.put(R.id.iv_result, 6);
    sViewsWithIds.put(R.id.gsy_video, 7);
    sViewsWithIds.put(R.id.progress, 8);
  }

  // views
  public final ConstraintLayout rootLayout;

  public final TextView actionText;

    /**
     * Each of the four listeners is a ClickCallback whose source id selects a case in onClick: 1
     * back, 2 share, 3 download, 4 toDY. Each listener is created once and reused on every pass.
     */
    public final View.OnClickListener backListener;

    public final View.OnClickListener downloadListener;

    public final View.OnClickListener shareListener;

    public final View.OnClickListener toDyListener;

  /**
   * Public entry point. mapBindings walks root and fills a nine-slot array with the views and the
   * included binding, and the private constructor then unpacks that array.
   */
  public ConvertResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ConvertResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable local field, and onFieldChange treats local field 0 as the
    // included title binding.
    super(bindingComponent, root, 1
        , (StandardGSYVideoPlayer) bindings[7]
        , (ShapeableImageView) bindings[2]
        , (ImageView) bindings[6]
        , (ShapeableImageView) bindings[1]
        , (ProgressBar) bindings[8]
        , (KukaTitleBinding) bindings[4]
        , (View) bindings[5]
        );
    // Clears the tags that marked these views for lookup during mapBindings.
    this.coverImage.setTag(null);
    this.resultImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionText = (TextView) bindings[3];
    this.actionText.setTag(null);
    // Links the included title to this binding so that rebinds it requests go through this
    // binding. This must happen before invalidateAll, which also invalidates the title.
    setContainedBinding(this.includedTitle);
    // Stores this binding on the root view so the binding can later be found from the view alone.
    root.setTag(R.id.dataBinding, this);
    // listeners
    toDyListener = new ClickCallback(this, 4);
    shareListener = new ClickCallback(this, 2);
    downloadListener = new ClickCallback(this, 3);
    backListener = new ClickCallback(this, 1);
    // The listeners are built before invalidateAll so they exist by the time the first executeBindings pass attaches them.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the mask and clears it under the lock. A change that arrives during
      // the pass then sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x4 comes from invalidateAll, so the listeners and the fixed title are applied on the
    // first pass and after each full invalidation, not after setClickProxy. A new proxy needs no
    // rebind because onClick reads mClickProxy at click time.
    if ((dirtyFlags & 0x4L) != 0) {
        this.coverImage.setOnClickListener(downloadListener);
        this.resultImage.setOnClickListener(shareListener);
        this.actionText.setOnClickListener(toDyListener);
        this.includedTitle.setClickListener(backListener);
        this.includedTitle.setTitle("酷卡点");
    }
    // Runs the included title's own pending bindings after its title and listener are set above,
    // so the title shows them in this same pass.
    executeBindingsOn(includedTitle);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the initial-bind bit here; 0x1 marks a title change and 0x2 a proxy change, and
        // executeBindings reads neither.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the included binding as well, so a full refresh of this layout also refreshes
    // the title.
    includedTitle.invalidateAll();

    // Schedules a bind pass instead of binding at once, so several invalidations before the next
    // pass end in a single executeBindings call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists when this mask has any bit set or the included title has pending
    // bindings. The mask is read under the same lock its writers use.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included title, is handled; any other id returns false, which
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedTitle((KukaTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedTitle(KukaTitleBinding includedTitle, int fieldId) {
    // Only property id 0 counts as a change and returns true; any other id from the title is
    // ignored.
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
    // Passes the owner down so the included title observes the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    includedTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setClickProxy(ConvertResultActivity.ClickProxy clickProxy) {
    // The field is written before the bit is set and the rebind is requested, so both the next
    // pass and any later click see the new proxy.
    this.mClickProxy = clickProxy;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property id 1 is the generated id for clickProxy; the following requestRebind schedules a
    // rebind.
    notifyPropertyChanged(com.calleza.kukadian.BR.clickProxy);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Each case reads mClickProxy once into a local, so the null check and the call use the same
    // object. With no proxy set, a click does nothing.
    switch(sourceId) {
      case 1: {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.calleza.kukadian.ui.task.ConvertResultActivity.ClickProxy clickProxy = mClickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.back();
        }
        break;
      }
      case 2: {
        // clickProxy
        com.calleza.kukadian.ui.task.ConvertResultActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.toShare();
        }
        break;
      }
      case 3: {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // clickProxy
        com.calleza.kukadian.ui.task.ConvertResultActivity.ClickProxy clickProxy = mClickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.toDownload(2);
        }
        break;
      }
      case 4: {
        // clickProxy
        com.calleza.kukadian.ui.task.ConvertResultActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {



            clickProxy.toDY();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the clickProxy id, after routing the value through setClickProxy;
        // a value of another type fails the cast with ClassCastException. Any other id returns
        // false so the caller knows it was not handled.
        if (com.calleza.kukadian.BR.clickProxy == variableId) {
            setClickProxy((ConvertResultActivity.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }
}
