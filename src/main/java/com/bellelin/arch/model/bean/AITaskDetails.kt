/*
 * Holds one AI task's progress, queue wait, status and media, and can be posted as a LiveEvent.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class AITaskDetails(
    var cover: String,
    val createTime: String,
    val progress: Int,
    val queueingSecond: Int,
    val resultImg: String,
    val status: Int,
    val taskNo: String,
    val userImg: String,
    val userVideo: String,
    val resultVideo:String
): LiveEvent{
    /**
     * Splits by 60 into minutes and seconds; e.g. 125 gives "2分钟5秒".
     */
    fun getFormatQueueingSecond(): String {
        val minutes = queueingSecond / 60
        // The remainder after whole minutes, e.g. 125 - 2*60 = 5.
        val seconds = queueingSecond - minutes * 60

        return "${minutes}分钟${seconds}秒"
    }

    val isPicType: Boolean get() {
        // An empty value or the literal text "null" both mean no user image.
        return userImg.isNotEmpty() && userImg != "null"
    }
}
