/*
 * Binds a photo styles screen: a root that includes a title layout, plus a top view, a two-sided
 * view, a video player, an image scroller, a list and a clickable title text. The only variable is
 * a NoRepeatClickListener. The title text gets one fixed ClickCallback that reads the current
 * listener at click time and forwards the view to it, so replacing the listener needs no new view
 * binding. The included title is local field 0, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calleza.kukadian.R;
import com.bellelin.arch.utils.NoRepeatClickListener;

import callback.ClickCallback;
import androidx.databinding.DataBindingComponent;

public class PhotoStylesBinding extends PhotoStylesBindingBase implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // There are eight slots; the include sits on slot 0, the root, and its binding lands in
        // slot 2. Slot 1, the title text, is found by its binding tag and so has no entry in
        // viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[]{"include_kuka_title"},
                new int[]{2},
                new int[]{R.layout.include_kuka_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_view, 3);
        viewIdMap.put(R.id.bifacial_view, 4);
        viewIdMap.put(R.id.video_player, 5);
        viewIdMap.put(R.id.siv, 6);
        viewIdMap.put(R.id.rv_photo_styles, 7);
    }

    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public PhotoStylesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    // the views are mapped once and handed to the base constructor
    private PhotoStylesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included title binding.
        super(bindingComponent, root, 1
                , (com.bellelin.arch.widget.BifacialView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.calleza.kukadian.utils.ScrollerImagesView) bindings[6]
                , (app.databinding.KukaTitleBinding) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer) bindings[5]
        );
        if (this.includedTitle != null) {
            setContainedBinding(this.includedTitle);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int _internalCallbackNum, android.view.View callbackArg_0) {
        // The listener is read into a local once per click; a null listener means the click is
        // dropped.
        com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the only bit executeBindings acts on, so this makes the next pass attach
                // the callback again.
                mDirtyFlags = 0x4L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((app.databinding.KukaTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(app.databinding.KukaTitleBinding includedTitle, int fieldId) {
        // Only fieldId 0, the whole-object change, marks 0x1 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setClickListener sets 0x2, and 0x2 & 0x4 = 0, so the view keeps the same
        // callback, which picks up the new listener on the next click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(mCallback1);
        }
        executeBindingsOn(includedTitle);
    }

    @Override
    public void setClickListener(NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.clickListener);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the clickListener id is handled; any other id returns false.
        if (com.calleza.kukadian.BR.clickListener == variableId) {
            setClickListener((NoRepeatClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
