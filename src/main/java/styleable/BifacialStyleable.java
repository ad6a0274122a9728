package styleable;

import com.calleza.kukadian.R;

/**
 * The attributes BifacialView reads, by index: R.styleable.BifacialView (res/values/attrs.xml).
 */
public final class BifacialStyleable {
    public static final int[] attrs = R.styleable.BifacialView;
}
