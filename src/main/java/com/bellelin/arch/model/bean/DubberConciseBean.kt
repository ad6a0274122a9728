/*
 * Minimal dubber identity (avatar, id and nickname) that can be posted as a LiveEvent.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class DubberConciseBean(
    val avatar: String,
    val id: Int,
    val nickname: String
) : LiveEvent
