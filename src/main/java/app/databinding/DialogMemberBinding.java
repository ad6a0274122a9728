/*
 * Holds view references for a member dialog layout: a title, a subtitle, a description image, a
 * dismiss image and an open-member text. It has no variables or observed fields, so every binding
 * pass only clears the dirty flags and leaves the views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleza.kukadian.R;

import androidx.databinding.DataBindingComponent;

public class DialogMemberBinding extends VipRecommendDialogBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // The five named views go to slots 1 to 5; slot 0 is the root, giving the six slots
        // mapBindings is asked for.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_dialog_title, 1);
        viewIdMap.put(R.id.iv_dialog_dismiss, 2);
        viewIdMap.put(R.id.tv_dialog_subtitle, 3);
        viewIdMap.put(R.id.iv_dialog_desc, 4);
        viewIdMap.put(R.id.tv_dialog_open_member, 5);
    }

    // views
    public final ConstraintLayout rootLayout;

    public DialogMemberBinding(DataBindingComponent bindingComponent, View root) {
        // The layout has no includes, so the includes argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // the views are mapped once and handed to the base constructor
    private DialogMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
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
                // clears it.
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
        // No variables exist, so every id is reported as unhandled.
        return false;
    }
}
