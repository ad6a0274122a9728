/*
 * Holds a raw string-to-string result map, kept by @Keep through code shrinking.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

@Keep
data class AliPayResult(
    val rawResult:Map<String, String>
)
