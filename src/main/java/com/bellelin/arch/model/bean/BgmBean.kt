/*
 * Background music track with classification and metadata, plus mutable select, favourite and
 * in-use flags; Serializable and postable as a LiveEvent.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class BgmBean(
    val available: Boolean,
    val classification: Classification,
    val cover: String,
    val duration: Int,
    val hot: Int,
    val id: Int,
    val title: String,
    val url: String,
    val weight: Int,
    var select: Boolean,
    var isCollect: Boolean,
    var use: Boolean,
) : LiveEvent, Serializable
