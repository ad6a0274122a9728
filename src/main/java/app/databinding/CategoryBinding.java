/*
 * Holds the category page's views (an included empty-state binding, a photo RecyclerView and a
 * SmartRefreshLayout) and the CategoryViewModel variable; subclasses implement setViewModel, and
 * getViewModel reads mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.ui.home.CategoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 首页-分类页
 */
public abstract class CategoryBinding extends ViewDataBinding {


    /**
     * A nested binding for the included empty layout; CategoryBindingImpl registers it as
     * contained and feeds it the view model's empty result.
     */
    public final EmptyLayoutBaseBinding emptyLayout;

    public final RecyclerView rvPhotos;

    public final SmartRefreshLayout srlPhotos;

    protected CategoryViewModel mViewModel;

    public CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              EmptyLayoutBaseBinding emptyLayout,
                              RecyclerView recyclerView,
                              SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.rvPhotos = recyclerView;
        this.srlPhotos = refreshLayout;
    }

    public abstract void setViewModel(CategoryViewModel viewModel);

    public CategoryViewModel getViewModel() { return mViewModel; }
}
