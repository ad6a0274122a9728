/*
 * Binds an inpainting screen whose root ConstraintLayout includes a title bar layout and holds an
 * image, a top view and two text views. This binding contains the title bar's own binding.
 * Invalidation, pending checks, execution and the lifecycle owner are all passed on to it, so
 * refreshing this binding also refreshes the title bar. There are no variables, so executeBindings
 * only clears its own flags and then runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calleza.kukadian.R;

public class InpaintingFragmentBinding extends BaseInpaintingBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the included title layout, and 2 to 5 are the views found
        // by id.
        sIncludes = new IncludedLayouts(6);
        // Registers the include inside the layout at slot 0, so mapBindings creates its binding
        // and stores it at slot 1.
        sIncludes.setIncludes(0
            , new String[] {"include_inpainting_title"}
            , new int[] {1}
            , new int[] {R.layout.include_inpainting_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_app_img, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.tv_app_company, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InpaintingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InpaintingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, which onFieldChange treats as the title
        // bar. Slot 5 (tv_app_company) is passed before slot 4 (tv_app_name) to match the
        // superclass parameters tvAppCompany and tvAppName, so slot 4 becomes titleView.
        super(bindingComponent, root, 1
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (IncludeTitleBarBinding) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the title bar binding as contained by this one, so its rebinds are driven through
        // this parent.
        setContainedBinding(this.titleBar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 records a change reported by the title bar.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh redraw the title bar, not only this
        // layout.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, so a child with its own dirty
        // flags still gets run.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // 0: all properties of the included title changed
            case 0: {
                synchronized(this) {
                        // Returning true reports the change as handled, so a rebind follows.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in the same pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
