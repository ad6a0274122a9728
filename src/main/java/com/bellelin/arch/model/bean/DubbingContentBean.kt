/*
 * Holds one dubbing request's voice, emotion and background-music settings as a LiveEvent. Its
 * dubbingMap builds the request parameters: text, dubber and the optional emotion and music ids
 * come from the bean, but rate, volume, pitch and bgm volume come from SPUtils.getDubbingParams()
 * rather than the bean's own fields.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.bellelin.arch.utils.SPUtils

data class DubbingContentBean(
    var taskId: String,
    var dubberId: Int,
    var dubbingName: String,
    var dubbingAvatar: String,
    var dubbingText: String,
    var dubbingContent: String,
    var dubbingVolume: Int = 50,
    var dubbingRate: Int = 0,
    var dubbingPitch: Int = 0,
    var dubbingEffect: String = "",
    var emotionId: Int = -1,
    var emotionStr: String = "",
    var bgmId: Int = -1,
    var bgmName: String = "无",
    var bgmVolume: Int = 0,
    var dubbingTitle: String = "我的配音",
) : LiveEvent {
    /**
     * Rebuilt on every read, so it picks up the current SPUtils values. Indexes used are 0 rate, 1
     * volume, 2 pitch and 3 bgm volume, and each entry must convert with toInt().
     */
    val dubbingMap: HashMap<String, Any> get() {
        val dubbingParams = SPUtils.getDubbingParams()
        return HashMap<String, Any>()
            .apply {
                clear()
                put("text", dubbingText)
                put("dubberId", dubberId)
                // A value of -1 means none was chosen, so the key is left out instead of being
                // sent as -1.
                if (emotionId != -1) put("emotionId", emotionId)
                if (bgmId != -1) put("musicId", bgmId)
                put("bgmVolume", dubbingParams[3].toInt())
                // 语速
                put("rate", dubbingParams[0].toInt())
                // pitch: 音高
                put("pitch", dubbingParams[2].toInt())
                // volume: 音量
                put("volume", dubbingParams[1].toInt())
            }
    }
}
