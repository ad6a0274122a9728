/*
 * Abstract base for the home screen binding. From its eight constructor arguments it stores the
 * included empty-state binding, the recycler view, the refresh layout and the video view, and it
 * holds the home view model in mViewModel. Subclasses implement setHomeViewModel; HomeBinding's
 * version stores into mViewModel and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.ui.home.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeBindingBase extends ViewDataBinding {
    public final EmptyLayoutBaseBinding emptyLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final VideoView videoView;
    // variables
    protected HomeViewModel mViewModel;

    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbarLayout
        , EmptyLayoutBaseBinding emptyLayout
        , ImageView ivHomeTop
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , CollapsingToolbarLayout toolbarLayout
        , View topView
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.videoView = videoView;
    }
    public abstract void setHomeViewModel(HomeViewModel homeViewModel);

    /**
     * Returns null until setHomeViewModel has been called.
     */
    public HomeViewModel getHomeViewModel() { return mViewModel; }
}
