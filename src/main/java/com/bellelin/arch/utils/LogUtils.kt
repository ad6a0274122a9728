/*
 * Logs at error or debug level under the tag KuKa unless another tag is given; the String
 * extensions forward to them.
 */
package com.bellelin.arch.utils

import android.util.Log

private const val TAG = "KuKa"

fun loge(msg: String, tag: String = TAG) {
    Log.e(tag, msg)
}

fun logd(msg: String, tag: String = TAG) {
    Log.d(tag, msg)
}

@JvmName("logeText")
fun String.loge(tag: String) = loge(this, tag)

@JvmName("logdText")
fun String.logd(tag: String) = logd(this, tag)
