/*
 * Pairs a bitmap string with a mutable selection flag; @Keep retains the class.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class VideoImageBean(
   var bitmap: String,
   var select: Boolean
)
