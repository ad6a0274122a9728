/*
 * Binds the home screen: a coordinator root with an app bar, collapsing toolbar, top view, header
 * image and video view. It also holds a content layout with a refresh layout, a recycler view and
 * an included empty-state layout. The home view model's emptyResult LiveData (local field 0) and
 * the included binding (local field 1) are observed. Their changes, and setHomeViewModel, set
 * dirty bits, and executeBindings passes the current emptyResult value to the empty layout
 * whenever a bit on the view-model side is set. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also act on the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.calleza.kukadian.ui.home.HomeViewModel;

import androidx.databinding.DataBindingComponent;

public class HomeBinding extends HomeBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // There are ten slots; slot 1, the content layout, hosts include_empty, whose binding goes
        // to slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1,
                new String[]{"include_empty"},
                new int[]{2},
                new int[]{R.layout.include_empty});
        // Views with ids but no expressions take slots 3 to 9 in the order listed, which are the
        // indexes the constructor casts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar_layout, 3);
        viewIdMap.put(R.id.toolbar_layout, 4);
        viewIdMap.put(R.id.top_view, 5);
        viewIdMap.put(R.id.iv_home_top, 6);
        viewIdMap.put(R.id.video_home, 7);
        viewIdMap.put(R.id.srl_home, 8);
        viewIdMap.put(R.id.rv_home, 9);
    }

    // views
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    // the views are mapped once and handed to the base constructor
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the app bar
        // from slot 3 comes first and the video view from slot 7 comes last. The 2 is the count of
        // observed local fields.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (app.databinding.EmptyLayoutBaseBinding) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.VideoView) bindings[7]
        );
        // Makes this binding the parent of the included one, so its changes reach onFieldChange as
        // local field 1.
        if (this.emptyLayout != null) {
            setContainedBinding(this.emptyLayout);
        }
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside the 0xd mask, so this single bit forces the full pass.
                mDirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyResult((androidx.lifecycle.MutableLiveData<com.bellelin.arch.model.bean.EmptyLayoutBean>) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((app.databinding.EmptyLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyResult(androidx.lifecycle.MutableLiveData<com.bellelin.arch.model.bean.EmptyLayoutBean> viewModelEmptyResult, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(app.databinding.EmptyLayoutBaseBinding emptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during the pass sets new bits for
            // a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loading
        androidx.lifecycle.MutableLiveData<com.bellelin.arch.model.bean.EmptyLayoutBean> viewModelEmptyResult = null;
        com.bellelin.arch.model.bean.EmptyLayoutBean viewModelEmptyResultGetValue = null;
        // Without a view model both values stay null, and the empty layout receives null.
        com.calleza.kukadian.ui.home.HomeViewModel viewModel = mViewModel;

        // 0xd means emptyResult, the view model or "all". A change only inside the empty layout
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.emptyResult
                        viewModelEmptyResult = viewModel.getEmptyResult();
                    }
            // This also runs with null, which drops the observer on an earlier LiveData; id 0 must
            // match case 0 in onFieldChange.
            updateLiveDataRegistration(0, viewModelEmptyResult);


                    if (viewModelEmptyResult != null) {
                        // read viewModel.emptyResult.getValue()
                        viewModelEmptyResultGetValue = viewModelEmptyResult.getValue();
                    }
        }
        // Example: setHomeViewModel sets 0x4, and 0x4 & 0xd = 0x4, so the new model's emptyResult
        // value reaches the empty layout.
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyLayout.setEmptyLayout(viewModelEmptyResultGetValue);
        }
        // This runs on every pass, so the included layout's own pending bindings execute now.
        executeBindingsOn(emptyLayout);
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        // The model is stored before the flag is set, so the scheduled pass reads the new model.
        this.mViewModel = homeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.homeViewModel);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyResult
        flag 1 (0x2L): emptyLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the homeViewModel id is handled; any other id returns false.
        if (com.calleza.kukadian.BR.homeViewModel == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
