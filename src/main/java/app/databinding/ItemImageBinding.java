/*
 * Holds the two views of an image list item, a thumbnail image and a plain view, which the
 * concrete subclass finds and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
  public final ImageView thumbImage;

  public final View itemView;

  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemImg, View viewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = ivItemImg;
    this.itemView = viewItem;
  }
}
