package com.bellelin.arch.model.bean

import java.text.SimpleDateFormat

data class OrderBean(
    val payAmount: Int,
    val payTime: Int,
    val tradeNo: String,
) {

    /**
     * Formats payTime in the device's default time zone, so dates can differ by region.
     */
    val buyDate: String
        get() {
            // payTime is in seconds; widen before scaling to milliseconds to avoid Int overflow
            return SimpleDateFormat("yyyy-MM-dd").format(payTime.toLong() * 1000)
        }
}
