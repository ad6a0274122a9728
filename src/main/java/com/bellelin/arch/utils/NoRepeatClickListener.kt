package com.bellelin.arch.utils

import android.os.SystemClock
import android.view.View

/**
 * There is one timestamp for the whole process. A click on any listener blocks clicks on every
 * other one for 500 ms.
 */
private var lastClickTime = 0L

/**
 * Click listener that drops a click coming within 500 ms of the last one handled.
 */
interface NoRepeatClickListener : View.OnClickListener {
    fun onNoRepeatClick(v: View)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (v == null || now - lastClickTime < 500) return
        lastClickTime = now
        onNoRepeatClick(v)
    }
}
