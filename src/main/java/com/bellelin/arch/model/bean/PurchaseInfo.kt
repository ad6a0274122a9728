/*
 * Holds one payment order's amount, trade identifiers, pay type and creation time.
 */
package com.bellelin.arch.model.bean

/**
 * Three fields are typed Any and need runtime type checks; only payCode can be reassigned.
 */
data class PurchaseInfo(
    val amount : Int,
    val createTime : String,
    val good : String,
    val id : Int,
    val ip : String,
    val merchantNo : String,
    val originTransactionId : Any,
    var payCode : Any,
    val payType : String,
    val prepayId : String,
    val tradeNo : String,
    val tradeType : String,
    val transactionId : Any
)
