/*
 * Abstract base for a banner screen binding that exposes a back button, a background image, title
 * and subtitle images, a second icon and a text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView bgImage;
    public final ImageView titleImage;
    public final ImageView subtitleImage;
    public final ImageView sameIcon;
    public final TextView makeNumText;

    /**
     * The topView argument is accepted but not stored; toSame is kept as sameIcon and tvMakeNum as
     * makeNumText.
     */
    public BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView bgImage, ImageView subtitleImage, ImageView titleImage, ImageView toSame, View topView, TextView tvMakeNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.bgImage = bgImage;
        this.titleImage = titleImage;
        this.subtitleImage = subtitleImage;
        this.sameIcon = toSame;
        this.makeNumText = tvMakeNum;
    }
}
