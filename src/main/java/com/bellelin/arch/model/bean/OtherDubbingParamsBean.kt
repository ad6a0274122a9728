/*
 * Dubbing settings sent as a LiveEvent; callers must pass volume and pitchLevel.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class OtherDubbingParamsBean(
    val changeVoiceValue: String = "",
    val volume: Int,
    val pitchLevel: Int,
    val bgm: String = "",
    val bgmVolume: Int = 20
) : LiveEvent
