/*
 * Binds the resource conversion screen to its ResourceConvertViewModel, whose picture flag and
 * resource URL, both LiveData, decide whether the cover image or the video player is shown and
 * what each loads. Setting the view model, a change in either LiveData, or invalidateAll sets a
 * bit in dirtyFlags and requests a rebind. executeBindings snapshots and clears the mask,
 * re-registers whichever LiveData is affected in slots 1 and 2, updates only the views those bits
 * touch, then runs the included title binding. Bits: 0x1 title child, 0x2 picture flag, 0x4 URL,
 * 0x8 view model, 0x10 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calleza.kukadian.R;
import com.calleza.kukadian.ui.repair.ResourceConvertViewModel;
import com.calleza.kukadian.utils.MyCustomVideoPlayer;
import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.utils.DataBindUtils;
import androidx.databinding.DataBindingComponent;

public class ResourceConvertBindingImpl extends ResourceConvertBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Seven slots; include_kuka_title sits inside the root in slot 0 and its binding lands in
        // slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0
            , new String[] {"include_kuka_title"}
            , new int[] {3}
            , new int[] {R.layout.include_kuka_title});
        viewIds = new SparseIntArray();
        // Only views without expressions are listed by id; the cover image in slot 1 and the video
        // player in slot 2 are found by their binding tags.
        viewIds.put(R.id.top_view, 4);
        viewIds.put(R.id.rv_preview, 5);
        viewIds.put(R.id.tv_to_convert, 6);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ResourceConvertBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIds));
    }
    private ResourceConvertBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 3 gives the observed slots onFieldChange switches on: 0 title child, 1
        // picture flag, 2 URL.
        super(bindingComponent, view, 3
            , (ShapeableImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (KukaTitleBinding) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[6]
            , (MyCustomVideoPlayer) bindings[2]
            );
        // Clears the tag used while mapping; the video player and root get the same treatment
        // below.
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.titleInclude != null) {
            setContainedBinding(this.titleInclude);
        }
        this.videoPlayer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after the title child is attached, since it calls into titleInclude.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered in that slot, so slot numbers here
        // must match the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((KukaTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsPicType((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelResourceUrl((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title child gets the same owner so anything it observes follows the same lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(ResourceConvertViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 lies inside both the 0x1a and 0x1c masks, so a new view model refreshes
            // visibility and loaded media.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calleza.kukadian.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a LiveData change during the pass
        // sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResourceConvertViewModel viewModel = this.mViewModel;
        // The defaults only reach views under the same masks that compute them, so a skipped read
        // never overwrites a view.
        boolean viewModelIsPicTypeGetValue = false;
        boolean viewModelIsPicTypeGetValueInv;
        String viewModelResourceUrlGetValue;

        // 0x1e is every bit except the title child's 0x1, so a change flagged only by the child
        // skips all view-model reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a means picture flag, view model or invalidation. E.g. a new isPicType value sets
            // 0x2: 0x2 & 0x1a is non-zero, so visibility is recomputed, while 0x2 & 0x1c = 0
            // leaves the URL and loaded media untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelIsPicType = null;
                if (viewModel != null) {
                    viewModelIsPicType = viewModel.isPicType();
                }
                // Called even with null so slot 1 follows the current view model's LiveData and
                // drops any earlier one.
                updateLiveDataRegistration(1, viewModelIsPicType);

                Boolean isPicTypeValue = null;
                if (viewModelIsPicType != null) {
                    isPicTypeValue = viewModelIsPicType.getValue();
                }
                // A missing view model, LiveData or value counts as false, which makes the inverse
                // flag for the video player true.
                viewModelIsPicTypeGetValue = isPicTypeValue != null ? isPicTypeValue : false;
                viewModelIsPicTypeGetValueInv = !viewModelIsPicTypeGetValue;
            } else {
                viewModelIsPicTypeGetValueInv = false;
            }

            // 0x1c means URL, view model or invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelResourceUrl = null;
                if (viewModel != null) {
                    viewModelResourceUrl = viewModel.getResourceUrl();
                }
                // Called even with null so slot 2 follows the current view model's LiveData.
                updateLiveDataRegistration(2, viewModelResourceUrl);

                if (viewModelResourceUrl != null) {
                    viewModelResourceUrlGetValue = viewModelResourceUrl.getValue();
                } else {
                    viewModelResourceUrlGetValue = null;
                }
            } else {
                viewModelResourceUrlGetValue = null;
            }
        } else {
            viewModelIsPicTypeGetValueInv = false;
            viewModelResourceUrlGetValue = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // pictures show in the cover image, anything else in the video player
            DataBindUtils.visible(this.coverImage, viewModelIsPicTypeGetValue);
            // The two views always receive opposite flags, computed together in the 0x1a block.
            DataBindUtils.visible(this.videoPlayer, viewModelIsPicTypeGetValueInv);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both views get the same URL whatever the picture flag says; with no view model or
            // value the URL passed is null.
            DataBindUtils.loadImage(this.coverImage, viewModelResourceUrlGetValue, null);
            DataBindUtils.playVideoUrl(this.videoPlayer, viewModelResourceUrlGetValue);
        }
        // Runs the title child's pending bindings on every pass, whatever the mask holds.
        executeBindingsOn(titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title child counts as pending for this binding.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites earlier bits with 0x10, which lies in every view-model mask, before
            // invalidating the child too.
            dirtyFlags = 0x10L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeTitleInclude(KukaTitleBinding titleInclude, int fieldId) {
        // Only fieldId 0 counts; any other property id returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPicType(MutableLiveData<Boolean> isPicType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x2 reaches only the visibility block through 0x1a.
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelResourceUrl(MutableLiveData<String> resourceUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x4 reaches only the loading block through 0x1c, so a URL change reloads media
            // without recomputing visibility.
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.calleza.kukadian.BR.viewModel == variableId) {
            setViewModel((ResourceConvertViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
