package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.model.bean.CommonMenuBean;
import v0.e_2;

/**
 * Same pattern as the menu item binding, but only the menu name is shown.
 */
public class MenuTextBindingImpl extends MenuTextBinding {

    public final LinearLayoutCompat menuRoot;
    public long dirtyFlags = -1L;
    public final TextView nameText;

    public MenuTextBindingImpl(e_2 bindingComponent, View view) {
        // Two views are found by tag: root at 0, name text at 1.
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 2, null, null));
    }

    private MenuTextBindingImpl(e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);

        this.menuRoot = (LinearLayoutCompat) bindings[0];
        this.menuRoot.setTag(null);

        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public boolean t(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMenuBean(CommonMenuBean bean) {
        // The bean is stored before the flag so the scheduled pass sees it.
        this.menuBean = bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.w();
    }

    @Override
    public void c() {
        // Snapshot and reset under the lock; a change arriving mid-pass sets the flag again and
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String menuName = null;
        CommonMenuBean menuBean = this.menuBean;

        // 0x3 covers both the bean flag 0x1 and the full-rebind flag 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean yields a null name, which clears the text.
            if (menuBean != null) {
                menuName = menuBean.getMenuName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            g0.f_2.T(this.nameText, menuName);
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
            dirtyFlags = 0x2L;
        }
        w();
    }
}
