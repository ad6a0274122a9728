/*
 * Wraps one response as a code, content and sign around its UserBean payload.
 */
package com.bellelin.arch.data

import androidx.annotation.Keep

@Keep
data class UserDto(
    val code: Int,
    val content: String,
    val data: UserBean,
    val sign: String
)
