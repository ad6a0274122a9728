/*
 * Wraps the list of membership packages delivered together as goods.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class MemberPackageData(
    val goods: List<MemberPackageBean>
)
