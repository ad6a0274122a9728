/*
 * Binds the category layout. Its root ConstraintLayout includes a title layout, whose binding this
 * one contains, and holds a top view, a tab layout and a view pager. The only expression is a
 * fixed title string, pushed into the title binding on a full refresh. The click proxy is stored
 * but drives no view. Invalidation, pending checks, execution and the lifecycle owner are passed
 * on to the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calleza.kukadian.R;

public class KukaCategoryBindingImpl extends KukaCategoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included title, 2 top_view, 3 tl_category and 4
        // vp_category.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"include_kuka_title"}
            , new int[] {1}
            , new int[] {R.layout.include_kuka_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tl_category, 3);
        sViewsWithIds.put(R.id.vp_category, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public KukaCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KukaCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order (1, 3, 2, 4), so slot 3 becomes tabLayout and
        // slot 4 becomes viewPager.
        super(bindingComponent, root, 1
                , (KukaTitleBinding) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.view.View) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.kukaTitle);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and 0x1 marks a change in the title child. Setting
                // the click proxy sets no bit.
                mDirtyFlags = 0x4L;
        }
        kukaTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kukaTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // the layout binds nothing to the click proxy
    @Override
    public void setClickProxy(com.calleza.kukadian.ui.task.AiConvertRecordActivity.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKukaTitle((KukaTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKukaTitle(KukaTitleBinding kukaTitle, int fieldId) {
        switch (fieldId) {
            // 0: all properties of the included title changed
            case 0: {
                synchronized(this) {
                        // A title child change only marks bit 0x1. executeBindings does not resend
                        // the title for it; it only lets the child run its own pending bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the monitor keeps any bit set by another thread
            // during the pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x4) writes the title. The constructor's invalidateAll does
        // this once. A pass caused only by a child change (0x1 & 0x4 = 0) leaves the title as it
        // is.
        if ((dirtyFlags & 0x4L) != 0) {
            // Goes through the child's setTitle, which marks the child's title bit and requests a
            // rebind, so the call on the next line picks it up.
            this.kukaTitle.setTitle("AI动漫作品");
        }
        // Runs the child after its title is set, so the new text reaches the view in this same
        // pass.
        executeBindingsOn(kukaTitle);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        kukaTitle.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the clickProxy id. Any other id returns false, stores nothing, and
        // tells the caller this layout has no such variable.
        if (com.calleza.kukadian.BR.clickProxy == variableId) {
            setClickProxy((com.calleza.kukadian.ui.task.AiConvertRecordActivity.ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }
}
