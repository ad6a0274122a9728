/*
 * Describes one emotion theme in a picker; implementing LiveEvent lets it be posted through
 * LiveEventBus.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class EmotionBean(
    val available: Boolean,// false-表示不可用，true-可用
    val cover: String, // 封面
    val id: Int, // 主题id
    val title: String, // 主题名称
    var select: Boolean
) : LiveEvent
