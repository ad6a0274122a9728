/*
 * Picture URL paired with a select flag that can change after creation.
 */
package com.bellelin.arch.model.bean

data class PicBean(val picUrl: String, var select: Boolean)
