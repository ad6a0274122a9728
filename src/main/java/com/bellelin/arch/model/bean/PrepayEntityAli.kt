/*
 * Kept from shrinking; holds a payment URL and its trade number.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class PrepayEntityAli(val payUrl: String, val tradeNo: String)
