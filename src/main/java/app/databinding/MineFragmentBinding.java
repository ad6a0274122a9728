/*
 * Binds the Mine tab: the nickname and avatar come from the view model's user LiveData, and one
 * click listener is attached to the avatar, the VIP card, the open-member text and the two record
 * entries. The view model and listener setters both set bit 1 and schedule a rebind.
 * executeBindings registers the user LiveData in local field 0, so a later change to it arrives
 * through onFieldChange, sets bit 2 and triggers another pass. Data binding observes that LiveData
 * only once a lifecycle owner has been set on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * Mine tab: the user's name and avatar from the view model, and the clicks routed to the click listener.
 */
public class MineFragmentBinding extends MineBinding {
    /**
     * Twelve ids map to slots 1 to 12. Slots 11 and 12 go into this class's own fields instead of
     * the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_vip_bg, 2);
        sViewsWithIds.put(R.id.iv_vip_card, 3);
        sViewsWithIds.put(R.id.rv_menu, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_open_member, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_vip_desc, 10);
        sViewsWithIds.put(R.id.tv_ai_convert_record, 11);
        sViewsWithIds.put(R.id.tv_pic_repair_record, 12);
    }

    private long mDirtyFlags = -1L;

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the one executeBindings uses for the user
        // LiveData. Slot 5, title_layout, is wrapped by TitleBarLayoutBinding.bind and is not
        // passed as a plain view.
        super(bindingComponent, root, 1,
                (com.makeramen.roundedimageview.RoundedImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                TitleBarLayoutBinding.bind((View) bindings[5]),
                (View) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.widget.TextView) bindings[10]);
        // Assigned here because the superclass constructor takes no parameters for these views;
        // executeBindings sets the click listener on both.
        this.tvAiConvertRecord = (View) bindings[11];
        this.tvPicRepairRecord = (View) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.calleza.kukadian.ui.mine.MineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.clickListener == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((com.calleza.kukadian.ui.mine.MineViewModel) variable);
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
        // Only a change to the whole value of local field 0, reported as BR._all, counts. Because
        // of the short-circuit, markDirty runs only when both checks pass, and its true result
        // tells ViewDataBinding to schedule a rebind.
        return fieldId == BR._all && localFieldId == 0 && markDirty();
    }

    private boolean markDirty() {
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.data.UserBean user = null;
        if (mViewModel != null) {
            // Registering on every pass keeps observation in step with the current view model: a
            // new view model moves the observer to its LiveData, and the else branch drops it.
            updateLiveDataRegistration(0, mViewModel.getUser());
            // getValue() can be null before the LiveData holds a user; then the views below are
            // cleared.
            user = mViewModel.getUser().getValue();
        } else {
            updateLiveDataRegistration(0, null);
        }
        // TextView shows null as empty text, so without a user the name is blank.
        this.nameText.setText(user != null ? user.getNickName() : null);
        // Without a user, a null URL is passed along with the placeholder drawable.
        com.bellelin.arch.utils.DataBindUtils.loadImage(this.avatarImage, user != null ? user.getHeadUrl() : null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.img_pic_placeholder));
        // The same listener goes to all five views, so a null listener removes the click handler
        // from each of them.
        this.avatarImage.setOnClickListener(mClickListener);
        this.vipIcon.setOnClickListener(mClickListener);
        this.openMemberText.setOnClickListener(mClickListener);
        this.tvAiConvertRecord.setOnClickListener(mClickListener);
        this.tvPicRepairRecord.setOnClickListener(mClickListener);
    }

    private final View tvAiConvertRecord;
    private final View tvPicRepairRecord;

}
