/*
 * Bundles an integer code, two strings and a Data value into one immutable record.
 */
package com.bellelin.arch.model

data class test(
    val code: Int,
    val content: String,
    val `data`: Data,
    val sign: String
)
