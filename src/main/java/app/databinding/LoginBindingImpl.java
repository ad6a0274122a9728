/*
 * Binds the login layout, which has no variables or observed fields. Nine views are found once:
 * slots 1 to 8 by id and slot 0 as the root. They are passed to the superclass. invalidateAll and
 * executeBindings only set and clear one dirty bit, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;

public class LoginBindingImpl extends LoginBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. The constructor casts each slot to the
        // type its superclass parameter expects, for example slot 6 (cb_welcome_desc) to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.iv_login_back, 2);
        sViewsWithIds.put(R.id.iv_app_logo, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.cb_welcome_desc, 6);
        sViewsWithIds.put(R.id.view_cb, 7);
        sViewsWithIds.put(R.id.tv_welcome_desc, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 for the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (6, 3, 2, 1, 4, 5, 8, 7) to match the superclass
        // parameter list.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[6]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (com.bellelin.arch.widget.CenterTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[7]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it is set here and cleared by executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
