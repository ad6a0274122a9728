/*
 * Audio and emotion fields plus mutable select and isPlay flags, which also count in equals,
 * postable as a LiveEvent.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class AudioBean(
    val audioText: String,
    val audioTitle: String,
    val audioUrl: String,
    val emotionCover: String,
    val emotionId: Int,
    val emotionTitle: String,
    val hasAudio: Boolean,
    var select: Boolean,
    var isPlay: Boolean
) : LiveEvent
