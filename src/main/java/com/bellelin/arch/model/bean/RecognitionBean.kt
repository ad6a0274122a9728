/*
 * Carries a recognition task's status, parameters and result image URLs; implementing LiveEvent
 * lets it be posted through LiveEventBus.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

data class RecognitionBean(
    val createTime : String,
    val errorCode : String,
    val errorMsg : String,
    val imageUrl : String,
    val originImageUrl : String,
    val params : TaskParamsBean,
    val status :Int,
    val taskId : String,
    val taskType : Int
):LiveEvent {
}
