/*
 * Binds a special list layout through the RecyclerListBinding base. It maps the root, a title bar,
 * a top view and the list RecyclerView into four slots, wraps the title bar view with
 * TitleBarLayoutBinding.bind, and keeps a dirty mask that only records whether a pass is still
 * due. setClickListener, also reached through setVariable with the clickListener id, stores the
 * listener in mClickListener; executeBindings clears the mask and sets no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.R;
import com.bellelin.arch.utils.NoRepeatClickListener;
import androidx.databinding.DataBindingComponent;

public class SpecialListBindingImpl extends RecyclerListBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Title bar in slot 1, top view in slot 2, list in slot 3; slot 0 is the root.
        viewIds.put(R.id.title_layout, 1);
        viewIds.put(R.id.top_view, 2);
        viewIds.put(R.id.rv_special, 3);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SpecialListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }
    private SpecialListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0
            , (RecyclerView) bindings[3]
            , bindings[1] != null ? TitleBarLayoutBinding.bind((View) bindings[1]) : null
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here depends on the mask, so the bits are simply discarded.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks that everything needs binding; any non-zero mask makes hasPendingBindings() report pending
        // work.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.calleza.kukadian.BR.clickListener == variableId) {
            // Only the clickListener id is accepted; any other id returns false and changes
            // nothing.
            setClickListener((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
