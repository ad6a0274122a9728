/*
 * Concrete binding for the works fragment: a ConstraintLayout root with a title layout, top view,
 * title image, category TabLayout and ViewPager2. The constructor maps six slots, wraps the title
 * layout slot in a TitleBarLayoutBinding, passes everything to CategoryBaseBinding and
 * invalidates. There are no variables or observed fields, so a rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.calleza.kukadian.R;
import com.google.android.material.tabs.TabLayout;

public class WorksFragmentBinding extends CategoryBaseBinding {

    /**
     * Slot 1 (title_layout) is handed to TitleBarLayoutBinding.bind, so when present it must be an
     * ImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public WorksFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0, then title_layout, top_view, iv_title, tl_category and
        // vp_category at 1 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private WorksFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The title layout is bound through TitleBarLayoutBinding only when present; a missing slot
        // yields a null title bar rather than an exception from bind.
        super(bindingComponent, view, 0, (ImageView)bindings[3], bindings[1] != null? TitleBarLayoutBinding.bind((View)bindings[1]) : null, (TabLayout)bindings[4], (View)bindings[2], (ViewPager2)bindings[5]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 1 is the only dirty bit; hasPendingBindings reports true until executeBindings
            // resets it to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.tl_category, 4);
        sViewsWithIds.put(R.id.vp_category, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
