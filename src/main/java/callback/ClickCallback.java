package callback;

import android.view.View;

/**
 * Click listener of the hand-written bindings: forwards a click to its binding together with the
 * id that tells the binding's listeners apart.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * listener must not be null, because every click calls it without a check.
     */
    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
