/*
 * Binds one AI task record row: once a task is set, it loads the cover, puts the creation time in
 * the title text, fills the progress bar and writes a status line chosen from the task's status
 * code. setTaskDetails, or setVariable with BR.taskDetails, stores the task, marks it dirty and
 * schedules a rebind. executeBindings then copies the task into the views on a later frame. The
 * dirty-flag word is shared by the setter, hasPendingBindings and executeBindings, and is only
 * read or written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calleza.kukadian.BR;
import com.calleza.kukadian.R;

/**
 * Row of the AI anime records: cover, creation time, progress and status of one task.
 */
public class AiRecordRecyclerItemBinding extends AiTaskBinding {
    /**
     * Maps each view id of the row to its slot in the array that mapBindings fills; slots 1 to 4
     * match the casts handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.pb_progress, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }

    /**
     * -1L sets all 64 bits, meaning everything is dirty, so a new binding reports pending work
     * until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AiRecordRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the four mapped ids plus slot 0, which the private constructor passes on as
        // the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AiRecordRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (android.widget.ProgressBar) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        setRootTag(root);
        // Forces a first pass even if no task is ever set; with a null task that pass writes
        // nothing.
        invalidateAll();
    }

    @Override
    public void setTaskDetails(com.bellelin.arch.model.bean.AITaskDetails taskDetails) {
        this.mTaskDetails = taskDetails;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.taskDetails);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.taskDetails == variableId) {
            setTaskDetails((com.bellelin.arch.model.bean.AITaskDetails) variable);
            return true;
        }
        // False tells the caller this layout does not declare that variable id.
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
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the pass marks them again and gets a new pass.
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.AITaskDetails task = mTaskDetails;
        // With a null task nothing is written, so the row keeps whatever it showed before.
        if (task != null) {
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, task.getCover(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.img_pic_placeholder));
            this.titleText.setText(task.getCreateTime());
            // ProgressBar clamps values outside its range, so an out-of-range progress shows as
            // empty or full.
            this.progressBar.setProgress(task.getProgress());
            // -1 failed, 0 waiting (with its queueing time), 2 done; any other status is still running.
            // Tapping this text refreshes the task, so the states that can still change say so.
            this.statusText.setText(task.getStatus() == -1 ? "生成失败" : task.getStatus() == 2 ? "生成成功"
                    : task.getStatus() == 0 ? "排队中，预计等待" + task.getFormatQueueingSecond() + "，点击刷新" : "生成中，点击刷新");
        }
    }
}
