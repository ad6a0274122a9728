/*
 * Declares typed references to the views of the conversion progress layout: a progress bar, a
 * stroked image, the included title binding and four text views. A concrete subclass finds these
 * views and passes them to the constructor, which keeps them in final fields that never change
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.weight.ImageViewStroke;

/**
 * Binding for the conversion progress layout; the superclass holds the root view and the binding
 * component.
 */
public abstract class ConvertProgressBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final ImageViewStroke strokeImage;

  public final KukaTitleBinding includedTitle;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView descText;

  public final TextView payText;

  /**
   * _localFieldCount tells the superclass how many observable slots, such as an included binding,
   * the subclass will register. The views are then stored exactly as they were passed in.
   */
  public ConvertProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ImageViewStroke strokeImage, KukaTitleBinding includedTitle,
      View topView, TextView nameText, TextView priceText, TextView descText, TextView payText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.strokeImage = strokeImage;
    this.includedTitle = includedTitle;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descText = descText;
    this.payText = payText;
  }
}
