/*
 * Concrete binding for the photo style screen. It wires in an included kuka title binding as a
 * child and routes clicks on the title text through a ClickCallback to whichever
 * NoRepeatClickListener is currently set. The dirty flags use three bits: 1 for a change of the
 * included title, 2 for a new click listener and 4 for a full invalidation. executeBindings takes
 * and clears them under the lock, attaches the callback only when bit 4 was set, and then rebinds
 * the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.R;
import com.calleza.kukadian.utils.ScrollerImagesView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;

import callback.ClickCallback;

public class PhotoStyleBinding extends PhotoStyleBaseBinding  implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    /**
     * Built in the constructor from this listener with id 1, and set on titleView during
     * executeBindings.
     */
    public final View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public PhotoStyleBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0, titleView at 1, the included title at 2 via sIncludes, and
        // the registered ids at 3 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PhotoStyleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView)bindings[6], (RecyclerView)bindings[7], (ScrollerImagesView)bindings[5], (KukaTitleBinding)bindings[2], (View)bindings[3], (TextView)bindings[1], (GSYSampleADVideoPlayer)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.kukaTitle);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so it is in place when the scheduled rebind sees bit 4 and
        // attaches it to titleView.
        this.mCallback1 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    /**
     * Ignores sourceViewId and forwards the clicked view to the listener read at click time. A
     * listener set later therefore takes effect without reattaching the callback, and with no
     * listener the click does nothing.
     */
    public final void onClick(int sourceViewId, View callbackArg_0) {
        if(this.mClickListener != null) {
            this.mClickListener.onClick(callbackArg_0);
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so bits set during the rebind remain
            // for the next pass. For example, right after construction the flags are 4 and the
            // callback is attached; after only setClickListener they are 2 and nothing is
            // reattached.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Flag 4 is set by invalidateAll(), so the click callback is attached on a full rebind
        if((dirtyFlags & 4L) != 0L) {
            this.titleView.setOnClickListener(this.mCallback1);
        }

        // The child title binding is executed on every pass, whatever bits were set.
        executeBindingsOn(this.kukaTitle);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.kukaTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 4, the full-rebind bit that executeBindings checks.
            this.mDirtyFlags = 4L;
        }

        this.kukaTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Only a whole-object change of the included title marks this binding dirty
            if(fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }

            return false;
        default:
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.kukaTitle.setLifecycleOwner(lifecycleOwner);
    }

    public void setClickListener(NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 2 records the listener change and keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(com.calleza.kukadian.BR.clickListener);
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root (index 0) contains one include, include_kuka_title, whose binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"include_kuka_title"}, new int[]{2}, new int[]{R.layout.include_kuka_title});
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.siv, 5);
        sViewsWithIds.put(R.id.iv_photo, 6);
        sViewsWithIds.put(R.id.rv_photo_styles, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the clickListener id is accepted; the value is cast and passed to setClickListener,
        // and true is returned. A value of another type fails the cast, and any other id returns
        // false.
        if (com.calleza.kukadian.BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
