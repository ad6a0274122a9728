/*
 * Holds one dubber's Gson-parsed data, where nickname also accepts a name key, plus mutable
 * selection and demo-playback UI state; it is a LiveEvent for posting on LiveEventBus.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 配音员数据bean
 * avatar：头像地址
 * intro：介绍
 * demoAudio：demo地址
 * demoText：demo文本
 * emotions：配音员拥有的情感语音
 * audios：可用音频
 * available：配音员是否可用
 */
@Keep
data class DubberBean(
    val available: Boolean,
    val avatar: String,
    val emotions: List<EmotionBean>,
    val audios: List<AudioBean>,
    val demoAudio: String,
    val demoText: String,
    val id: Int,
    val intro: String,
    @SerializedName(value = "nickname", alternate = ["name"])
    val name: String,
    val rate: Int,
    val weight: Int,
    var select: Boolean, //是否选中
    var audioStart: Boolean, //Demo试听显示按钮播放还是暂停
    var clickPlayer: Boolean, //其他的重置为播放按钮
    var selectEmotionId: Int = -1, // 选中的情感id
    var selectEmotionName: String = "", // UI 中显示使用这个name
) : LiveEvent {

    /**
     * With one or zero emotions, this falls back to intro.
     */
    val emotionsStr: String
        get() = if (emotions.size > 1) {
            // For example, 3 emotions with none selected gives "（3种情绪）", and selecting 开心 gives
            // "开心（3种情绪）".
            if (selectEmotionName.isEmpty()) "（${emotions.size}种情绪）" else "$selectEmotionName（${emotions.size}种情绪）"
        } else {
            intro
        }
}
