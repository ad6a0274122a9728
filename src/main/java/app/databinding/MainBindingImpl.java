/*
 * Binds the main screen layout, which has no variables or observed fields, so the dirty mask only
 * tracks whether a first pass is still due. Construction maps the root LinearLayout and the pager
 * and navigation views by id into three slots, tags the root with this binding and invalidates.
 * executeBindings clears the mask and sets no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.calleza.kukadian.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.DataBindingComponent;

public class MainBindingImpl extends MainBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Pager in slot 1, navigation in slot 2; slot 0 is the root.
        viewIds.put(R.id.vp_main, 1);
        viewIds.put(R.id.nav_main, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public MainBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes the navigation view first, so slot 2 is passed before slot 1.
        super(bindingComponent, view, 0, (BottomNavigationView) bindings[2]
                , (ViewPager2) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stays non-zero until executeBindings runs, which is all hasPendingBindings checks.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
