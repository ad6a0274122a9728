/*
 * Binds the image repair layout, which has no binding variables of its own, so its only work is
 * forwarding to the included title binding. Construction maps six view slots, attaches the title
 * binding as a child and invalidates. A change reported by the child sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings just clears the mask and runs the child's pending
 * bindings, and hasPendingBindings reports true while either the local mask or the child has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.R;
import androidx.databinding.DataBindingComponent;

public class ImageRepairBindingImpl extends ImageRepairBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Six slots; include_kuka_title sits inside the root in slot 0 and its binding lands in
        // slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0
            , new String[] {"include_kuka_title"}
            , new int[] {1}
            , new int[] {R.layout.include_kuka_title});
        viewIds = new SparseIntArray();
        // Views mapped by id: top view 2, image 3, list 4, repair text 5.
        viewIds.put(R.id.top_view, 2);
        viewIds.put(R.id.iv_video_img, 3);
        viewIds.put(R.id.rv_img, 4);
        viewIds.put(R.id.tv_to_repair, 5);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ImageRepairBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }
    private ImageRepairBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 leaves a single observed slot, used by the title child as local field
        // 0.
        super(bindingComponent, view, 1
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (KukaTitleBinding) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used while mapping, so the view's tag is free for other use.
        this.rootLayout.setTag(null);
        if (this.titleInclude != null) {
            setContainedBinding(this.titleInclude);
        }
        // Tags the root with this binding so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Runs last, after the child is attached, since it calls into titleInclude.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((KukaTitleBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title child gets the same owner so anything it observes follows the same lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Nothing here depends on the mask, so the bits are simply discarded before the child
        // runs.
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title child counts as pending for this binding.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites earlier bits with the full-rebind bit before invalidating the child too.
            dirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeTitleInclude(KukaTitleBinding titleInclude, int fieldId) {
        // Only fieldId 0 counts; any other property id leaves the mask alone and returns false, so
        // no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
