/*
 * Shows short or long toasts through the application context and keeps the last one, so the next
 * show or cancel can cancel it.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.widget.Toast

/**
 * One toast at a time: a new one replaces the one showing.
 */
object ToastUtils {
    private var toast: Toast? = null

    @JvmStatic
    fun showShortToast(context: Context, msg: String) = show(context, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(context: Context, msg: String) = show(context, msg, Toast.LENGTH_LONG)

    /**
     * Uses applicationContext, so the kept toast holds no activity.
     */
    private fun show(context: Context, msg: String, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, duration).apply { show() }
    }

    /**
     * Cancels and forgets the current toast; does nothing when there is none.
     */
    @JvmStatic
    fun cancel() {
        toast?.cancel()
        toast = null
    }
}
