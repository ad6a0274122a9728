/*
 * Holds the message, empty flag and optional drawable that an empty-state layout shows.
 */
package com.bellelin.arch.model.bean

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class EmptyLayoutBean(
    var emptyStr: String = "暂无内容",
    var isEmpty: Boolean = true,
    var emptyDraw: Drawable? = null,
) {
    /**
     * Sets only isEmpty, so the default message and a null drawable are kept.
     */
    constructor(isFirstEmpty: Boolean) : this(isEmpty = isFirstEmpty)
}
