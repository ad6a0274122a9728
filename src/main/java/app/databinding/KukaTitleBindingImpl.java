/*
 * Binds the title bar layout. setTitle and setClickListener store their values, set a dirty bit
 * and request a rebind. executeBindings later writes the title into the title text and attaches
 * the listener to the back button. The operation text is only located and is never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;

public class KukaTitleBindingImpl extends KukaTitleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_operation is looked up by id, at slot 3. Slots 0 to 2 (root, back button, title)
        // are filled by mapBindings without an id entry.
        sViewsWithIds.put(R.id.tv_operation, 3);
    }

    public KukaTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private KukaTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 title, 0x2 click listener, 0x4 invalidate-all.
                mDirtyFlags = 0x4L;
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
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the title property, then schedules the rebind that will write it.
        notifyPropertyChanged(com.calleza.kukadian.BR.title);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x6 covers the listener bit and the invalidate-all bit. After only setTitle the
        // flags are 0x1, and 0x1 & 0x6 = 0, so the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
        // Mask 0x5 covers the title bit and the invalidate-all bit. After setTitle, 0x1 & 0x5 =
        // 0x1, so the text is written; a null title is passed on to setText as is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the title or clickListener id; any other id returns false and stores
        // nothing. A value of the wrong type fails at the cast.
        if (com.calleza.kukadian.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.calleza.kukadian.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
