/*
 * Holds one dubber's profile with its audios, emotions, tags, templates and videos, and derives an
 * emotion label and flags from list sizes.
 */
package com.bellelin.arch.model.bean

data class DubberDetailsBean(
    val audios: List<AudioBean>,
    val available: Boolean,
    val avatar: String,
    val channel: Int,
    val classifications: List<Classification>,
    val demoAudio: String,
    val demoText: String,
    val emotions: List<EmotionBean>,
    val id: Int,
    val intro: String,
    val isCollect: Boolean,
    val nickname: String,
    val rate: Int,
    val tags: List<TagBean>,
    val templates: List<TemplateBean>,
    val videos: List<DubberVideoBean>,
    val weight: Int
) {
    /**
     * Counts audios, not emotions: 3 audios give the count 3 in full-width parentheses, while 0 or
     * 1 give an empty string.
     */
    fun getEmotionsStr(): String {
        return if (audios.size > 1) {
            "（${audios.size}种情绪）"
        } else {
            ""
        }
    }

    fun hasEmotions(): Boolean {
        // A single emotion returns false, like none.
        return emotions.size > 1
    }

    fun getEmotionsNum(): Int {
        return emotions.size
    }

    fun getEmotionAudioList(): List<AudioBean> {
        return audios
    }
}
