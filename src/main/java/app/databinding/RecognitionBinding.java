/*
 * Abstract base binding for a recognition item with a rounded image, a title and a subtitle,
 * holding a RecognitionBean variable in mRecognition that subclasses set through setRecognition.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.RecognitionBean;

public abstract class RecognitionBinding extends ViewDataBinding {
    public final RoundedImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    // variables
    public RecognitionBean mRecognition;

    public RecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView imageView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setRecognition(RecognitionBean recognition);

    /**
     * Returns the bean last stored in mRecognition, or null before any was set.
     */
    public RecognitionBean getRecognition() { return mRecognition; }
}
