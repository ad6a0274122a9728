/*
 * Concrete binding for the dialog layout, with title, content, dismiss and confirm text views
 * under a ConstraintLayout root. Construction maps five slots, passes them to the base class and
 * invalidates. Because there are no variables or observed fields, a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.R;

public class DialogBinding extends DialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and the four dialog ids at 1 through 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base parameter order differs from slot order: confirm is slot 4, content slot 2,
        // dismiss slot 3 and title slot 1, matching the ids in sViewsWithIds.
        super(bindingComponent, view, 0, (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
        sViewsWithIds.put(R.id.tv_dialog_dismiss, 3);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
