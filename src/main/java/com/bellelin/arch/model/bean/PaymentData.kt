/*
 * Payment fields: partner and prepay ids, a SignatureBean and a trade number.
 */
package com.bellelin.arch.model.bean

data class PaymentData(
    val partnerId: String,
    val prepayId: String,
    val signature: SignatureBean,
    val tradeNo: String
)
