/*
 * Abstract binding for a list layout with a RecyclerView, an included title bar and a top view. It
 * carries a NoRepeatClickListener variable. The subclass implements setClickListener, and
 * getClickListener returns the last stored listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Null until the subclass's setClickListener stores a value.
     */
    public NoRepeatClickListener mClickListener;

    /**
     * titleBar and topView are accepted but not stored, so only the RecyclerView is reachable
     * as a field.
     */
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBarLayoutBinding titleBar
        , android.view.View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setClickListener(NoRepeatClickListener clickListener);

    public NoRepeatClickListener getClickListener() { return mClickListener; }
}
