/*
 * Binds an image item layout. The constructor maps the root by tag and the thumbnail and the plain
 * view by id, stores them and schedules a first pass. The views are left to whoever holds the
 * binding to set up directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;

/**
 * Concrete item-image binding; it has no variables, so executeBindings only clears the dirty mask.
 */
public class ItemImageBindingImpl extends ItemImageBinding {

  /**
   * Slots 1 and 2 are found by view id, and slot 0, the root, is found by its tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_img, 1);
    sViewsWithIds.put(R.id.view_item, 2);
  }

  // views
  public final ConstraintLayout rootLayout;

  public ItemImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots and no includes: slot 0 is the root, and slots 1 and 2 are the views mapped by
    // id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields are registered, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
