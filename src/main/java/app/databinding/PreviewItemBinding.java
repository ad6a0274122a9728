/*
 * Declares the root, cover image, icon and selection view of a preview list item, together with
 * the PreviewBean the item displays. The subclass's setPreview stores the bean and schedules a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.model.bean.PreviewBean;

public abstract class PreviewItemBinding extends ViewDataBinding {
  /**
   * Returned by getPreview; it holds null until a bean is set.
   */
  public PreviewBean mPreview;

  public final ConstraintLayout rootLayout;

  public final ShapeableImageView coverImage;

  public final ImageView iconView;

  public final View selectView;

  public PreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ShapeableImageView ivThumb, ImageView ivIcon, View viewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.coverImage = ivThumb;
    this.iconView = ivIcon;
    this.selectView = viewItem;
  }

  public abstract void setPreview(PreviewBean preview);

  public PreviewBean getPreview() { return mPreview; }
}
