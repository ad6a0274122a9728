/*
 * Abstract base for the photo styles binding. From seven positional constructor arguments it
 * stores the list, image scroller, included title binding, title text and video player, and it
 * holds the click listener variable in mClickListener. Subclasses implement setClickListener;
 * PhotoStylesBinding's version stores into mClickListener, which its click callback reads on each
 * click.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.utils.ScrollerImagesView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.arch.widget.BifacialView;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;

public abstract class PhotoStylesBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ScrollerImagesView imageScroller;
    public final KukaTitleBinding includedTitle;
    public final TextView titleView;
    public final GSYSampleADVideoPlayer videoPlayer;
    // variables
    public NoRepeatClickListener mClickListener;

    public PhotoStylesBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , BifacialView bifacialView
        , RecyclerView recyclerView
        , ScrollerImagesView imageScroller
        , KukaTitleBinding includedTitle
        , View topView
        , TextView titleView
        , GSYSampleADVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageScroller = imageScroller;
        this.includedTitle = includedTitle;
        this.titleView = titleView;
        this.videoPlayer = videoPlayer;
    }
    /**
     * Until this is called, mClickListener is null and PhotoStylesBinding drops title clicks.
     */
    public abstract void setClickListener(NoRepeatClickListener clickListener);
}
