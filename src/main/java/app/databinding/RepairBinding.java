/*
 * Concrete binding for the repair screen: a ConstraintLayout root with an included kuka title, a
 * CutView, an image and a text view. The included title binding is a child, so invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner forward to it, and changes to it
 * arrive in onFieldChange as local field 0. No variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calleza.kukadian.R;
import com.calleza.kukadian.utils.CutView;

public class RepairBinding extends CutViewBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RepairBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0, the included title at 1 via sIncludes, then top_view, iv_img,
        // cv and tv_to_repair at 2 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private RepairBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // An observed-field count of 1 covers the included title at local field 0; cutView is slot
        // 4 (cv) and imageView is slot 3 (iv_img).
        super(bindingComponent, view, 1, (CutView)bindings[4], (ImageView)bindings[3], (KukaTitleBinding)bindings[1], (View)bindings[2], (TextView)bindings[5]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included title, so that binding is rebound
        // through this one.
        this.setContainedBinding(this.kukaTitle);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The child is executed on every pass, after this binding's flags are cleared.
        executeBindingsOn(this.kukaTitle);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.kukaTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full invalidation; bit 1 is set only by onFieldChange when the
            // included title changes.
            this.mDirtyFlags = 2L;
        }

        this.kukaTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Only a whole-object change of the included title marks this binding dirty
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            return false;
        default:
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on so the included title uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.kukaTitle.setLifecycleOwner(lifecycleOwner);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root (index 0) contains include_kuka_title, whose binding fills slot 1; the array
        // size of 6 matches the slot count.
        sIncludes.setIncludes(0, new String[]{"include_kuka_title"}, new int[]{1}, new int[]{R.layout.include_kuka_title});
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.cv, 4);
        sViewsWithIds.put(R.id.tv_to_repair, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
