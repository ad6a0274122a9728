/*
 * Holds typed references for a resource conversion screen (a cover image, a preview RecyclerView,
 * the included title binding, a convert text button and a custom video player) plus the
 * ResourceConvertViewModel variable. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding and stores the views. setViewModel is left to subclasses,
 * and getViewModel reads mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.ui.repair.ResourceConvertViewModel;
import com.calleza.kukadian.utils.MyCustomVideoPlayer;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * 资源转化
 */
public abstract class ResourceConvertBinding extends ViewDataBinding {

    public final ShapeableImageView coverImage;

    public final RecyclerView recyclerView;

    public final KukaTitleBinding titleInclude;

    public final TextView convertButton;

    /**
     * Shares the preview area with coverImage; ResourceConvertBindingImpl gives the two views
     * opposite visibility flags from the view model's picture flag.
     */
    public final MyCustomVideoPlayer videoPlayer;

    protected ResourceConvertViewModel mViewModel;

    public ResourceConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ShapeableImageView coverImage,
                                     RecyclerView recyclerView,
                                     KukaTitleBinding titleInclude,
                                     View topView,
                                     TextView convertButton,
                                     MyCustomVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.titleInclude = titleInclude;
        this.convertButton = convertButton;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setViewModel(ResourceConvertViewModel viewModel);

    public ResourceConvertViewModel getViewModel() { return mViewModel; }
}
