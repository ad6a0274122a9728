/*
 * Holds a dubbing task's id with its success flag and error message.
 */
package com.bellelin.arch.model.bean

data class DubbingTaskBean(
    var success: Boolean = true,
    var errorMsg: String = "",
    val taskId: String,
    var mFormat: String = "",
    var mLinkOperation: String = "",
)
