/*
 * Holds view references for a payment dialog: a title, subtitle, description image, dismiss image,
 * a radio group with two payment method buttons, and an open-member text. With no variables or
 * observed fields, a binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleza.kukadian.R;

import androidx.databinding.DataBindingComponent;

public class PayDialogBinding extends PayDialogBindingBase {

    public static final SparseIntArray viewIdMap;

    static {
        // The eight named views take slots 1 to 8; slot 0 is the root, for nine slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_dialog_title, 1);
        viewIdMap.put(R.id.iv_dialog_dismiss, 2);
        viewIdMap.put(R.id.tv_dialog_subtitle, 3);
        viewIdMap.put(R.id.iv_dialog_desc, 4);
        viewIdMap.put(R.id.rg_dialog_pay_method, 5);
        viewIdMap.put(R.id.rb_dialog_wx, 6);
        viewIdMap.put(R.id.rb_dialog_alipay, 7);
        viewIdMap.put(R.id.tv_dialog_open_member, 8);
    }

    // views
    public final ConstraintLayout rootLayout;

    public PayDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // the views are mapped once and handed to the base constructor
    private PayDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The two RadioButtons
        // share a type, so swapping slots 7 and 6 would still compile but store the wrong button
        // as wxButton.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag, and it keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observed fields, so no change is ever handled.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is unhandled.
        return false;
    }
}
