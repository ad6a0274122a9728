/*
 * Wraps PaymentData with a numeric code, content text and a sign string.
 */
package com.bellelin.arch.model.bean

data class PaymentDto(
    val code: Int,
    val content: String,
    val data: PaymentData,
    val sign: String
)
