/*
 * Dialog callback: confirm with optional type and value strings, both empty by default, or cancel.
 */
package com.calleza.kukadian.utils

interface OnDialogListener {
    fun onConfirmClick(dialogType: String = "", value: String = "")
    fun onCancelClick()
}
