/*
 * Callback for a dialog that either confirms with a chosen AudioBean or cancels.
 */
package com.calleza.kukadian.utils

import com.bellelin.arch.model.bean.AudioBean

interface OnDialogEmotionListener {
    fun onConfirmClick(audioBean: AudioBean)
    fun onCancelClick()
}
