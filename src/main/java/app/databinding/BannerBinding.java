/*
 * Concrete binding for the banner layout. The public constructor collects eight views into an
 * array keyed by sViewsWithIds, and the private one hands them to the base class and calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. There are no variables or
 * observed fields, so executeBindings just clears the flag, while onFieldChange and setVariable
 * return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.R;

public class BannerBinding extends BannerBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0 plus the seven registered ids at 1 through 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base parameter order: back is slot 3 (iv_back), bgImage slot 2,
        // subtitleImage slot 5, titleImage slot 4, toSame slot 6, topView slot 1 and tvMakeNum
        // slot 7.
        super(bindingComponent, view, 0, (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[5], (ImageView)bindings[4], (ImageView)bindings[6], (View)bindings[1], (TextView)bindings[7]);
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
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.iv_subtitle, 5);
        sViewsWithIds.put(R.id.iv_to_same, 6);
        sViewsWithIds.put(R.id.tv_make_num, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
