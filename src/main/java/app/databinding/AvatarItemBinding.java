/*
 * Concrete binding for the avatar item layout, which has a ConstraintLayout root, two rounded
 * images and two text views. The public constructor maps the view tree into a five-slot array, and
 * the private one casts those slots into the base constructor, then calls invalidateAll to
 * schedule a rebind. There are no variables, so executeBindings only clears the dirty flag and
 * setVariable returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AvatarItemBinding extends AvatarItemBaseBinding {

    /**
     * Maps layout ids to slots for mapBindings; slot 0 is the root, so the ids take slots 1
     * through 4.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public AvatarItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private AvatarItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 3
        // (iv_item_avatar) becomes avatarImage and slot 1 (iv_item_pic) becomes picImage.
        super(bindingComponent, view, 0, (RoundedImageView)bindings[3], (RoundedImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[2]);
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
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_item_pic, 1);
        sViewsWithIds.put(R.id.tv_item_title, 2);
        sViewsWithIds.put(R.id.iv_item_avatar, 3);
        sViewsWithIds.put(R.id.tv_item_avatar, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
