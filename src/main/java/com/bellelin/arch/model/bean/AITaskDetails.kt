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
     * Splits by 60 and labels quotient as hours, remainder as minutes; e.g. 125 gives "2小时5分钟".
     */
    fun getFormatQueueingSecond(): String {
        val h = queueingSecond / 60
        val m = queueingSecond - h * 60

        return "${h}小时${m}分钟"
    }

    /**
     * Both empty and the literal text "null" count as no user image.
     */
    fun isPicType(): Boolean {
        return userImg.isNotEmpty() && userImg != "null"
    }
}
