/*
 * Minimal binding for a title bar rooted in an ImageView. bind throws NullPointerException for a
 * null root and ClassCastException if the root is not an ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public final class TitleBarLayoutBinding {

    public TitleBarLayoutBinding(ImageView titleLayout) {
    }

    public static TitleBarLayoutBinding bind(View rootView) {
        if(rootView != null) {
            return new TitleBarLayoutBinding((ImageView)rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
