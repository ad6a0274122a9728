/*
 * Binds one preview item from a PreviewBean. The bean's URI is passed to loadUriImage together
 * with the icon_add drawable, and the icon view becomes INVISIBLE when the bean's cover string is
 * empty. setPreview sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings recomputes
 * everything when either bit is set, reading the bean once per pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.model.bean.PreviewBean;
import com.bellelin.arch.utils.DataBindUtils;

public class PreviewItemBindingImpl extends PreviewItemBinding {

  /**
   * Only the selection view, slot 3, is found by id. Slots 0 to 2 are found by tag, so the
   * constructor clears those tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_item, 3);
  }

  public PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots and no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields are registered, so within this class only setPreview or
    // invalidateAll starts a new pass.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ShapeableImageView) bindings[1]
        , (ImageView) bindings[2]
        , (View) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.coverImage.setTag(null);
    this.iconView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Starting the mask at 0x2 makes the first executeBindings pass take the 0x3 branch and bind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a setPreview call during the pass triggers another
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCoverImage = null;
    int iconViewVisibility = View.VISIBLE;
    com.bellelin.arch.model.bean.PreviewBean preview = mPreview;
    android.net.Uri previewPathToUri = null;
    android.graphics.drawable.Drawable coverImageAndroidDrawableIconAdd = null;
    // True only for a non-null, empty cover string: "" hides the icon, while null or any other
    // text leaves it visible.
    boolean viewModelCoverImageIsEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null preview leaves the cover null, which counts as not empty, so the icon stays
        // visible.
        if (preview != null) {
            // read preview.cover
            viewModelCoverImage = preview.getCover();
            // read preview.pathToUri
            previewPathToUri = preview.getPathToUri();
        }
        // read preview.cover.empty
        viewModelCoverImageIsEmpty = (viewModelCoverImage) != null ? viewModelCoverImage.isEmpty() : false;
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelCoverImageIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read @drawable/icon_add
            coverImageAndroidDrawableIconAdd = AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_add);
        // read preview.cover.empty ? View.INVISIBLE : View.VISIBLE
        iconViewVisibility = ((viewModelCoverImageIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The add drawable is fetched again on every pass and handed to loadUriImage together with
        // the URI, which may be null.
        DataBindUtils.loadUriImage(this.coverImage, previewPathToUri, coverImageAndroidDrawableIconAdd);
        // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the neighbouring views
        // do not shift.
        this.iconView.setVisibility(iconViewVisibility);
    }
  }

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
  public void setPreview(PreviewBean preview) {
    // The bean is stored before bit 0x1 is set, so the scheduled pass reads it. Passing null binds
    // a null URI and leaves the icon visible.
    this.mPreview = preview;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.calleza.kukadian.BR.preview);
    requestRebind();
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the preview id; any other id returns false.
        if (com.calleza.kukadian.BR.preview == variableId) {
            setPreview((PreviewBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
