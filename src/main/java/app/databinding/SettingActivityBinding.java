/*
 * Binds the settings screen layout: mapBindings walks the root view into a five-slot array, and
 * the private constructor hands slot 1 (the included title layout) and slots 2 to 4 (the views
 * found by id) to TitleListBinding. The screen has no variables and observes no fields, so the
 * dirty flags only record that a rebind is pending. Invalidation, the pending check, the lifecycle
 * owner and each bind are all passed on to the included title binding as well, so the title
 * refreshes with the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;

/**
 * Settings screen: title bar, settings list and the empty text.
 */
public class SettingActivityBinding extends TitleListBinding {
    /**
     * Five slots: the root at 0, the include_kuka_title include at 1, and the id-mapped views at 2
     * to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"include_kuka_title"}, new int[] {1}, new int[] {R.layout.include_kuka_title});
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.rv_setting, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }

    private long mDirtyFlags = -1L;

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (KukaTitleBinding) bindings[1],
                (View) bindings[2],
                (android.widget.TextView) bindings[4]);
        // Registers the title binding as a child, so it is bound along with this one.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        // All bits set marks everything dirty, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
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
        // With nothing of its own pending, the answer falls to the title binding, so it is true if
        // either needs a bind.
        return includedTitle.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll from another
            // thread lands after the clear and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings now, rather than waiting for its own frame.
        executeBindingsOn(includedTitle);
    }
}
