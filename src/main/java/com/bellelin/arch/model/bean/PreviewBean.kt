/*
 * Describes one previewable media item and whether it is selected.
 */
package com.bellelin.arch.model.bean

import android.net.Uri
import v7.MediaPathUtils

data class PreviewBean(
        var type:Int = 0,
        //路径
        var cover:String,
        //选中状态
        var select:Boolean,
        var uriPath : String = ""
) {
    /**
     * Builds the Uri from cover, not uriPath; the result may be null.
     */
    fun getPathToUri(): Uri? {

        return MediaPathUtils.toUri(cover)
    }


}
