/*
 * Holds one repair example with its images, type and selection flag, and implements LiveEvent so
 * instances can be sent through the event bus.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class RepairExamplesBean(
    val available: Boolean,
    val effectType: Int,
    val desc: String,
    var cover: String,
    var effect: String,
    val id: Int,
    var original: String,
    var title: String,
    val type: Int,
    val weight: Int,
    val styleOption: String = "",
    val anime: String = "anime",
    val animeMask: Int = 1,
    val actionType: String = "",
    var select: Boolean
) : LiveEvent {
    /**
     * Builds a copy that keeps the descriptive fields and cover but sets effect and original to
     * empty strings and select to false.
     */
    fun getNewBean(): RepairExamplesBean {
        return RepairExamplesBean(
            available,
            effectType,
            desc,
            cover,
            "",
            id,
            "",
            title,
            type,
            weight,
            styleOption,
            anime,
            animeMask,
            actionType,
            false
        )
    }
}
