/*
 * Binds a records screen: a LinearLayout root that includes a title layout, with a top view, a
 * refresh layout and a recycler view. There are no variables, and the only observed field is the
 * included title binding (local field 0). A binding pass therefore just clears the flags and runs
 * the title's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * forwarded to the title binding so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;

import androidx.databinding.DataBindingComponent;

public class KukaRecordsBinding extends RecordListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The include sits on slot 0, the root itself, and its binding goes to slot 1 of five.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"include_kuka_title"},
                new int[]{1},
                new int[]{R.layout.include_kuka_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_view, 2);
        viewIdMap.put(R.id.srl_records, 3);
        viewIdMap.put(R.id.rv_records, 4);
    }

    // views
    public final LinearLayout rootLayout;

    public KukaRecordsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    // the views are mapped once and handed to the base constructor
    private KukaRecordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included title.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (app.databinding.KukaTitleBinding) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title binding so its changes reach onFieldChange as local field 0.
        if (this.includedTitle != null) {
            setContainedBinding(this.includedTitle);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit set here; with nothing to compute, any nonzero value just
                // marks the binding as pending.
                mDirtyFlags = 0x2L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((app.databinding.KukaTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(app.databinding.KukaTitleBinding includedTitle, int fieldId) {
        // Setting 0x1 keeps hasPendingBindings true, and returning true schedules a pass, which
        // reaches the title through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }
}
