/*
 * Drives an empty-state block from one bean. Its root is shown only while the bean reports empty,
 * and the bean's text and, if present, its drawable fill the two views. setEmptyLayout stores the
 * bean and schedules a rebind, and executeBindings applies it on a later frame.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * Empty state: shown while the bean says so, with its text and optional picture.
 */
public class IncludeEmptyBinding extends EmptyLayoutBaseBinding {
    /**
     * Slots 1 and 2 hold the picture and the text, in the order the constructor casts them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    private long mDirtyFlags = -1L;

    public IncludeEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IncludeEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        setRootTag(root);
        // The first pass this schedules applies visibility at once, so before any bean is set the
        // root is hidden.
        invalidateAll();
    }

    @Override
    public void setEmptyLayout(com.bellelin.arch.model.bean.EmptyLayoutBean emptyLayout) {
        this.mEmptyLayout = emptyLayout;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.emptyLayout);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.emptyLayout == variableId) {
            setEmptyLayout((com.bellelin.arch.model.bean.EmptyLayoutBean) variable);
            return true;
        }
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
        com.bellelin.arch.model.bean.EmptyLayoutBean bean = mEmptyLayout;
        // Runs even for a null bean, so clearing the bean hides the block. A null bean gives GONE,
        // a bean whose isEmpty() is false gives GONE, and only a non-null bean with isEmpty() true
        // gives VISIBLE.
        getRoot().setVisibility(bean != null && bean.isEmpty() ? View.VISIBLE : View.GONE);
        if (bean != null) {
            // The text is set whether or not the block is visible, so it is already in place when
            // the bean reports empty.
            this.emptyText.setText(bean.getEmptyStr());
            // A null drawable leaves the image view as it was, whether that is the layout's own
            // picture or one set by an earlier bean.
            if (bean.getEmptyDraw() != null) {
                this.emptyImage.setImageDrawable(bean.getEmptyDraw());
            }
        }
    }
}
