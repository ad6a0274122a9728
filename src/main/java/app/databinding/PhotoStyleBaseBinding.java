/*
 * Abstract base for the photo style screen binding: a style list, an image scroller, an included
 * KukaTitleBinding, a title text and a video player, plus a NoRepeatClickListener variable.
 * PhotoStyleBinding implements setClickListener and uses mClickListener when the title text is
 * clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.utils.ScrollerImagesView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;

public abstract class PhotoStyleBaseBinding extends ViewDataBinding {
    public final RecyclerView photoStyles;
    public final ScrollerImagesView imageScroller;
    public final KukaTitleBinding kukaTitle;
    public final TextView titleView;
    public final GSYSampleADVideoPlayer videoPlayer;

    /**
     * PhotoStyleBinding reads this at click time, so it can be null until setClickListener is
     * called.
     */
    public NoRepeatClickListener mClickListener;

    /**
     * photoImage and topView are accepted but not kept as fields.
     */
    public PhotoStyleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoImage, RecyclerView photoStyles, ScrollerImagesView imageScroller, KukaTitleBinding kukaTitle, View topView, TextView titleView, GSYSampleADVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoStyles = photoStyles;
        this.imageScroller = imageScroller;
        this.kukaTitle = kukaTitle;
        this.titleView = titleView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setClickListener(NoRepeatClickListener clickListener);
}
