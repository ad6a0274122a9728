/*
 * Binds the privacy dialog layout: mapBindings fills a five-slot array from the root, with the
 * root at 0 and the four text views at 1 to 4 by id. The private constructor passes them to
 * ThreeTextBindingBase in slot order. With no variables or observed fields, setVariable always
 * returns false and onFieldChange never triggers a rebind. invalidateAll sets every dirty bit and
 * asks for a rebind; executeBindings only clears them, so hasPendingBindings turns false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.R;

/**
 * Privacy consent dialog: agree, the linked text, disagree and the whole text.
 */
public class ShowPrivacyDialogBinding extends ThreeTextBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot order confirm, content, dismiss, title must match the casts passed to the super
        // constructor.
        sViewsWithIds.put(R.id.tv_dialog_confirm, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
        sViewsWithIds.put(R.id.tv_dialog_dismiss, 3);
        sViewsWithIds.put(R.id.tv_dialog_title, 4);
    }

    private long mDirtyFlags = -1L;

    public ShowPrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShowPrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
