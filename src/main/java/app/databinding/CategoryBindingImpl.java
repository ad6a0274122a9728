/*
 * Binds the category page: it maps the inflated view tree into an array, attaches the included
 * empty layout as a child binding, and keeps a long of dirty bits recording what changed. Setting
 * the view model, or a change in its observed empty-result LiveData, sets a bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-registers the LiveData
 * in slot 0, pushes its current value into the empty layout and finally runs the child's pending
 * bindings. Bits: 0x1 LiveData value, 0x2 child binding, 0x4 view model, 0x8 full invalidation.
 */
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
import androidx.databinding.DataBindingComponent;

public class CategoryBindingImpl extends CategoryBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Four binding slots; the include_empty layout sits inside the view in slot 1 and its
        // binding lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1
                , new String[] {"include_empty"}
                , new int[] {2}
                , new int[] {R.layout.include_empty});
        viewIds = new SparseIntArray();
        // rv_photos is mapped by id into slot 3; slot 0 is the root view, which the constructor
        // casts to SmartRefreshLayout.
        viewIds.put(R.id.rv_photos, 3);
    }

    /**
     * Starts with all bits set so pending work is reported before the constructor's invalidateAll
     * narrows the mask to 0x8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CategoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    private CategoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 2 gives two observed slots: 0 for the view model's empty-result
        // LiveData, 1 for the empty layout child.
        super(bindingComponent, view, 2, (EmptyLayoutBaseBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[0]
        );
        // Registers emptyLayout as contained in this binding, so its rebinds are handled through
        // this one.
        if (this.emptyLayout != null) {
            setContainedBinding(this.emptyLayout);
        }

        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.srlPhotos.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, because it writes the mask and calls into
        // emptyLayout.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots; any other id is reported as unhandled by
        // returning false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyResult((MutableLiveData<EmptyLayoutBean>) object, fieldId);
            case 1:
                return onChangeEmptyLayout((EmptyLayoutBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so the LiveData it observes is tied to the same lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(CategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is the view-model bit; the lock stops executeBindings from clearing the mask at
            // the same moment.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CategoryViewModel viewModel = this.mViewModel;
        EmptyLayoutBean value = null;

        // 0xd covers 0x1, 0x4 and 0x8 but not 0x2. E.g. after setViewModel the mask is 0x4, 0x4 &
        // 0xd = 0x4, so the value is read; a change flagged only by the child (0x2) gives 0x2 &
        // 0xd = 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<EmptyLayoutBean> emptyResult = null;
            if (viewModel != null) {
                emptyResult = viewModel.getEmptyResult();
            }
            // Called even with null, so the slot-0 observer follows the current view model's
            // LiveData and drops any earlier one.
            updateLiveDataRegistration(0, emptyResult);

            if (emptyResult != null) {
                value = emptyResult.getValue();
            }
        }

        // value is still null when there is no view model or no LiveData, so the child is then
        // bound with null.
        if ((dirtyFlags & 0xdL) != 0) {
            emptyLayout.setEmptyLayout(value);
        }
        // Runs the child's own pending bindings on every pass, whatever the mask holds.
        executeBindingsOn(emptyLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too.
        return emptyLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask, so any earlier bits are folded into the
            // full-rebind bit; the child is invalidated as well.
            dirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeEmptyResult(MutableLiveData<EmptyLayoutBean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only fieldId 0, the LiveData value itself, marks the binding dirty; returning
                // true makes the caller request a rebind.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets 0x2, which the 0xd mask in executeBindings does not test; that pass still
                // runs the child through executeBindingsOn.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.calleza.kukadian.BR.viewModel == variableId) {
            setViewModel((CategoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
