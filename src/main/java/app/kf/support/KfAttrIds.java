/*
 * Holds a fixed, ordered array of five theme attribute references from the app's R class, all
 * prefixed ysf_.
 */
package app.kf.support;

import com.calleza.kukadian.R;

/**
 * 说明: 七鱼属性表IDS
 */
public final class KfAttrIds {

    public static final int[] ATTR_IDS = {
            R.attr.ysf_album_check_drawable,
            R.attr.ysf_bottom_toolbar_apply_color_state,
            R.attr.ysf_bottom_toolbar_bg_color,
            R.attr.ysf_bottom_toolbar_preview_color_state,
            R.attr.ysf_timestamp_text_color
    };

}
