/*
 * Holds one dubbing task's text and voice settings plus its separate mp3, mp4, pcm and wav output
 * tasks, with checks on whether a format's task has ended.
 */
package com.bellelin.arch.model.bean

data class DubbingTaskInfoBean(
    val bgmVolume: Int,
    val dubber: DubberConciseBean,
    val dubberId: Int,
    val effect: String,
    val emotionId: Int,
    val mp3Task: TaskFormatBean,
    val mp4Task: TaskFormatBean,
    val musicId: Int,
    val pcmTask: TaskFormatBean,
    val pitch: Int,
    val rate: Int,
    val taskId: String,
    val text: String,
    val volume: Int,
    val wavTask: TaskFormatBean,
    var play: Boolean,
    var mFormat: String,
    var mLinkOperation: String,
) {
    /**
     * Returns true only when the task's status is -1 or 2; any other status gives false. The mp4
     * and wav checks below follow the same rule.
     */
    fun isMp3Finished() =
        mp3Task?.run { status == -1 || status == 2 } ?: false

    fun isMp4Finished() =
        mp4Task?.run { status == -1 || status == 2 } ?: false

    fun isWavFinished() =
        wavTask?.run { status == -1 || status == 2 } ?: false

    fun getPureTxt() = text
}
