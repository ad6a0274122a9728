package app.databinding;

import android.view.View;
import android.widget.ImageView;

public final class TitleBarBinding2 {

    public TitleBarBinding2(ImageView titleLayout) {
    }

    /**
     * Null input throws NullPointerException; a non-ImageView root fails the cast.
     */
    public static TitleBarBinding2 bind(View rootView) {
        if(rootView != null) {
            return new TitleBarBinding2((ImageView)rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
