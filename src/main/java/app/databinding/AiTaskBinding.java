/*
 * Declares the typed view references for an AI task item layout (a container, a cover image, a
 * progress bar, a title text and a status text) plus the bound AITaskDetails variable. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then stores the five views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bellelin.arch.model.bean.AITaskDetails;

/**
 * AI任务绑定
 */
public abstract class AiTaskBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ShapeableImageView coverImage;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView statusText;

    /**
     * Read by getTaskDetails; nothing in this class assigns it, so it stays null until set from
     * outside this class.
     */
    public AITaskDetails mTaskDetails;

    public AiTaskBinding(Object bindingComponent, View root, int localFieldCount,
                             ConstraintLayout container,
                             ShapeableImageView coverImage,
                             ProgressBar progressBar,
                             TextView titleText,
                             TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    /**
     * Left abstract, so each concrete binding decides how a new task marks the layout for
     * rebinding.
     */
    public abstract void setTaskDetails(AITaskDetails taskDetails);

    public AITaskDetails getTaskDetails() { return mTaskDetails; }
}
