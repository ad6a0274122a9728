/*
 * Data class of four non-null String vals describing one video author.
 */
package com.bellelin.arch.model.bean

data class VideoAuthor(
    val avatar: String,
    val id: String,
    val nickname: String,
    val signature: String
)
