/*
 * Holds one text span with its begin and end times and a channel id.
 */
package com.bellelin.arch.model.bean

data class Sentence(
    val begin_time: Int,
    val channel_id: Int,
    val end_time: Int,
    val text: String

)
