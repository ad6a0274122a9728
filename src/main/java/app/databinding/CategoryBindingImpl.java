package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.R;
import com.calleza.kukadian.ui.home.CategoryViewModel;
import com.bellelin.arch.model.bean.EmptyLayoutBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import v0.e_2;

/**
 * Binds the category ViewModel's empty-state LiveData into the included empty layout.
 */
public class CategoryBindingImpl extends CategoryBinding {

    public static final ViewDataBinding.f_2 includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Four slots: refresh layout at 0, inner root at 1, empty include at 2, list at 3.
        includedLayouts = new ViewDataBinding.f_2(4);
        // The include_empty layout is placed inside the view at slot 1 and its binding stored at
        // slot 2.
        includedLayouts.a(1
                , new String[] {"include_empty"}
                , new int[] {2}
                , new int[] {R.layout.include_empty});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_photos, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CategoryBindingImpl(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    private CategoryBindingImpl(e_2 bindingComponent, View view, Object[] bindings) {
        // Two observed locals: slot 0 is the empty-result LiveData, slot 1 is the empty include
        // binding.
        super(bindingComponent, view, 2, (EmptyLayoutBaseBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[0]
        );
        if (this.emptyLayout != null) {
            // Links the include back to this binding so changes in it are reported to this parent.
            this.emptyLayout.l_3 = this;
        }

        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public boolean t(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyResult((MutableLiveData<EmptyLayoutBean>) object, fieldId);
            case 1:
                return onChangeEmptyLayout((EmptyLayoutBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void x(LifecycleOwner lifecycleOwner) {
        // The include needs the same lifecycle owner, or its LiveData bindings would not follow
        // the screen's lifecycle.
        super.x(lifecycleOwner);
        emptyLayout.x(lifecycleOwner);
    }

    @Override
    public void setViewModel(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 0x4 means the ViewModel changed; flag 0x8 means a full rebind.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.w();
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CategoryViewModel viewModel = this.viewModel;
        EmptyLayoutBean value = null;

        // 0xd = 0x1 | 0x4 | 0x8: the LiveData value, the ViewModel, or a full rebind all need the
        // empty state recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<EmptyLayoutBean> emptyResult = null;
            if (viewModel != null) {
                emptyResult = viewModel.getEmptyResult();
            }
            // Registers the current LiveData in slot 0, so a new ViewModel replaces the observed
            // source; null stops observing.
            y(0, emptyResult);

            if (emptyResult != null) {
                value = emptyResult.getValue();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            emptyLayout.setEmptyLayout(value);
        }
        // The include is always given a pass, since it may be dirty on its own.
        emptyLayout.d();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending work here.
        return emptyLayout.h();
    }

    @Override
    public void i() {
        synchronized (this) {
            // 0x8 alone; an include rebind is requested separately just below.
            dirtyFlags = 0x8L;
        }
        emptyLayout.i();
        w();
    }

    private boolean onChangeEmptyResult(MutableLiveData<EmptyLayoutBean> liveData, int fieldId) {
        // Only field 0 (the LiveData value itself) dirties the empty state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBaseBinding binding, int fieldId) {
        // Flag 0x2 is set but is not in the 0xd mask, so it does not rebind the empty state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
