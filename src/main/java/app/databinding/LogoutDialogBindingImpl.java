package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import v0.e_2;

/**
 * Three slots: root at 0, cancel icon at 1, confirm text at 2, matching the viewIds entries.
 */
public class LogoutDialogBindingImpl extends LogoutDialogBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_logout_cancel, 1);
        viewIds.put(R.id.tv_logout_confirm, 2);
    }

    public final LinearLayoutCompat rootLayout;

    /**
     * All bits set so the first h() call reports pending work before any pass has run.
     */
    public long dirtyFlags = -1L;

    public LogoutDialogBindingImpl(e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 3, null, viewIds));
    }

    private LogoutDialogBindingImpl(e_2 bindingComponent, View view, Object[] bindings) {
        // No observed fields, so the local field count is 0.
        super(bindingComponent, view, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public boolean t(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use here and means "rebind everything".
            dirtyFlags = 0x1L;
        }
        w();
    }
}
