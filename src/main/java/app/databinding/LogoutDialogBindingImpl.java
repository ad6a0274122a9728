/*
 * Binds a logout dialog layout that has no variables or observed fields, so its binding pass only
 * clears the pending flag. The constructor maps three slots (the root plus the two ids below),
 * hands the icon and text to the base class and invalidates. From then on hasPendingBindings is
 * true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import androidx.databinding.DataBindingComponent;

public class LogoutDialogBindingImpl extends LogoutDialogBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Icon in slot 1, confirm text in slot 2; slot 0 is the root.
        viewIds.put(R.id.iv_logout_cancel, 1);
        viewIds.put(R.id.tv_logout_confirm, 2);
    }

    public final LinearLayoutCompat rootLayout;

    /**
     * All bits set so the first hasPendingBindings() call reports pending work before any pass has run.
     */
    public long dirtyFlags = -1L;

    public LogoutDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // null for included layouts because the dialog includes no other layout; three slots cover
        // root, icon and text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private LogoutDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any non-zero value means one pass is still due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
