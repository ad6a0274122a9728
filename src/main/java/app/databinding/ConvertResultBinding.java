/*
 * Declares the view references and the click-proxy variable for the conversion result layout: a
 * video player, cover, icon and result images, a progress bar and the included title. The proxy
 * lives in a public field that the getter returns, and the concrete subclass implements
 * setClickProxy so that storing a proxy also schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.ui.task.ConvertResultActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ConvertResultBinding extends ViewDataBinding {
  public final StandardGSYVideoPlayer videoPlayer;

  public final ShapeableImageView coverImage;

  public final ImageView iconImage;

  public final ShapeableImageView resultImage;

  public final ProgressBar progressBar;

  public final KukaTitleBinding includedTitle;

  /**
   * Holds the proxy that the click handlers call. It stays null until setClickProxy stores one.
   */
  public ConvertResultActivity.ClickProxy mClickProxy;

  public ConvertResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer gsyVideo, ShapeableImageView ivCover, ImageView ivIcon,
      ShapeableImageView ivResult, ProgressBar progress, KukaTitleBinding includedTitle,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = gsyVideo;
    this.coverImage = ivCover;
    this.iconImage = ivIcon;
    this.resultImage = ivResult;
    this.progressBar = progress;
    this.includedTitle = includedTitle;
  }

  public abstract void setClickProxy(ConvertResultActivity.ClickProxy clickProxy);

  public ConvertResultActivity.ClickProxy getClickProxy() { return mClickProxy; }
}
