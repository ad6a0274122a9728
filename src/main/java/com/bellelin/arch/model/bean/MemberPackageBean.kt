/*
 * Describes one membership package and formats it for display. Amounts are stored in hundredths
 * and divided by 100, and the desc text picks the permanent, monthly or yearly wording.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import java.text.DecimalFormat

@Keep
data class MemberPackageBean(
    val actualPrice: Int,
    val desc: String,
    val duration: Int,
    val id: Int,
    val isRecommendation: Int,
    val payPercentage: Int,
    val amountPerDay: Double,
    val price: Int,
    val product_id: String,
    var select: Boolean,
) {
    val memberActualPrice: String
        get() {
            // Integer division truncates, so actualPrice 1999 shows "¥19/年" unless desc is exactly
            // "月会员"; a desc containing "永久会员" drops the suffix.
            return "¥${if (desc.contains("永久会员")) {
                (actualPrice / 100).toString()
            } else {
                "${(actualPrice / 100)}${if (desc == "月会员") "/月" else "/年"}"
            }}"
        }

    val memberOriginalPrice: String
        get() {
            return if (desc.contains("永久会员")) {
                "永久会员"
            } else {
                "原价¥${(actualPrice / 100)}${if (desc == "月会员") "/月" else "/年"}"
            }
        }

    /**
     * Example: amountPerDay 5.5 gives "0.06/天"; anything under 0.01 shows "0.01/天".
     */
    val perDay: String
        get() {
            val d = amountPerDay / 100
            val str = if (d < 0.01) "0.01" else DecimalFormat("0.00").format(d)
            return str + "/天"
        }

    val isPermanentVip: Boolean
        get() {
            // Exact match, while the price getters use contains, so the two checks can disagree.
            return desc == "永久会员"
        }
}
