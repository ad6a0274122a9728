/*
 * Dubbing dialog callback: confirm with three integer levels, or with up to three strings
 * defaulting to empty, or cancel.
 */
package com.calleza.kukadian.utils

interface OnDubbingParamsDialogListener {
    fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int)
    fun onConfirmClick(dialogType: String = "", value: String = "", key: String = "")
    fun onCancelClick()
}
