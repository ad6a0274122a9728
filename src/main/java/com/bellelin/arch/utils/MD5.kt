package com.bellelin.arch.utils

import java.security.MessageDigest

/**
 * toByteArray defaults to UTF-8, so the same text gives the same hash on any device.
 */
object MD5 {
    /** 32 lower-case hex digits of the MD5 of the UTF-8 text. */
    @JvmStatic
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
