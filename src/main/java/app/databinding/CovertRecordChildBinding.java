/*
 * Binds a record list layout, with a refresh layout, a recycler view and an included empty-state
 * layout, to a child view model. It feeds the current value of the model's emptyResult LiveData
 * into the empty layout. One dirty-flag word tracks what changed: setChildViewModel, the LiveData
 * observer (local field 1) and the included binding (local field 0) each set a bit.
 * executeBindings then clears the word and, for changes on the view-model side, re-reads
 * emptyResult before running the empty layout's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.calleza.kukadian.ui.task.CovertRecordChildViewModel;

import androidx.databinding.DataBindingComponent;

public class CovertRecordChildBinding extends RecordChildBinding {

    /**
     * Size 5 matches the slot count given to mapBindings; slot 1, the item layout, hosts
     * include_empty, whose binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[]{"include_empty"},
                new int[]{2},
                new int[]{R.layout.include_empty});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.srl_records, 3);
        viewIdMap.put(R.id.rv_records, 4);
    }

    // views
    public final ConstraintLayout itemLayout;
    public final ConstraintLayout rootLayout;

    public CovertRecordChildBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns the slot array: 0 root, 1 item layout, 2
        // included empty binding, 3 refresh layout, 4 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    // the views are mapped once and handed to the base constructor
    private CovertRecordChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (app.databinding.EmptyLayoutBaseBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        // Linking the included binding makes this binding its parent, so a change inside it
        // arrives here through onFieldChange as local field 0.
        if (this.emptyLayout != null) {
            setContainedBinding(this.emptyLayout);
        }
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough: 0x8 lies inside the 0xe mask in executeBindings, so
                // this one bit forces the full pass.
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
                return onChangeEmptyLayout((app.databinding.EmptyLayoutBaseBinding) object, fieldId);
            case 1 :
                return onChangeEmptyResult((androidx.lifecycle.MutableLiveData<com.bellelin.arch.model.bean.EmptyLayoutBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(app.databinding.EmptyLayoutBaseBinding emptyLayout, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit; any other field id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyResult(androidx.lifecycle.MutableLiveData<com.bellelin.arch.model.bean.EmptyLayoutBean> childViewModelEmptyResult, int fieldId) {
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
            // Copying and clearing under the lock means a change that lands during the pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loading
        androidx.lifecycle.MutableLiveData<com.bellelin.arch.model.bean.EmptyLayoutBean> childViewModelEmptyResult = null;
        com.bellelin.arch.model.bean.EmptyLayoutBean childViewModelEmptyResultGetValue = null;
        com.calleza.kukadian.ui.task.CovertRecordChildViewModel childViewModel = mChildViewModel;

        // 0xe means the view model, its emptyResult or a full invalidate. A change only inside the
        // empty layout (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



                    if (childViewModel != null) {
                        // read childViewModel.emptyResult
                        childViewModelEmptyResult = childViewModel.getEmptyResult();
                    }
            // This runs even with null, which drops the observer on any earlier LiveData; id 1
            // must match case 1 in onFieldChange.
            updateLiveDataRegistration(1, childViewModelEmptyResult);


                    if (childViewModelEmptyResult != null) {
                        // read childViewModel.emptyResult.getValue()
                        childViewModelEmptyResultGetValue = childViewModelEmptyResult.getValue();
                    }
        }
        // Example: a new emptyResult value sets 0x2, and 0x2 & 0xe = 0x2, so the value read above
        // is handed to the empty layout.
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyLayout.setEmptyLayout(childViewModelEmptyResultGetValue);
        }
        // This runs on every pass, so the included layout's own pending bindings execute in the
        // same pass.
        executeBindingsOn(emptyLayout);
    }

    @Override
    public void setChildViewModel(CovertRecordChildViewModel childViewModel) {
        // The model is stored before the flag is set, so the pass that requestRebind schedules
        // reads the new model.
        this.mChildViewModel = childViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.childViewModel);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): childViewModel.emptyResult
        flag 2 (0x4L): childViewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the childViewModel id is handled; any other id returns false and changes nothing.
        if (com.calleza.kukadian.BR.childViewModel == variableId) {
            setChildViewModel((CovertRecordChildViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
