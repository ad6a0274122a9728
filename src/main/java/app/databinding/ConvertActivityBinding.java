/*
 * Binds the conversion progress screen, whose only bound content is an included title layout; it
 * declares no variables, so setVariable rejects every id. mapBindings builds the included title
 * binding from sIncludes, and the constructor then attaches it to this binding. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to it, so the title rebinds
 * together with the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;

/**
 * Conversion progress screen: title bar, the cover with its progress stroke and the progress texts.
 */
public class ConvertActivityBinding extends ConvertProgressBinding {
    /**
     * Nine slots. The entry below says the root (index 0) holds one include tagged
     * include_kuka_title, whose binding goes into slot 1 using that layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"include_kuka_title"}, new int[] {1}, new int[] {R.layout.include_kuka_title});
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.pb_convert, 3);
        sViewsWithIds.put(R.id.iv_stroke, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
    }

    private long mDirtyFlags = -1L;

    public ConvertActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConvertActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ProgressBar) bindings[3],
                (com.calleza.kukadian.weight.ImageViewStroke) bindings[4],
                (KukaTitleBinding) bindings[1],
                (View) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8]);
        // Makes this binding the title's container, so a rebind the title requests is routed
        // through this binding.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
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
        // Invalidates the title as well; without this the included layout would keep its old
        // values after invalidateAll.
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
        // With no local dirty bits, pending work can still come from the title.
        return includedTitle.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on because setting the owner on this binding alone does not reach the included
        // one, which needs it to observe LiveData.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds none of its own views, so a pass only runs the title's pending
        // bindings.
        executeBindingsOn(includedTitle);
    }
}
