/*
 * Mutable photo-processing parameters posted as a LiveEvent; only taskType must be passed, and
 * maskId defaults to -1.
 */
package com.bellelin.arch.model.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 照片处理提交参数，可作为 LiveEvent 发送
 */
class PhotoRepairSubmitBean(
    var repairedImageUrl: String = "",
    var originImageUrl: String = "",
    var ossOriginImageUrl: String = "",
    var taskType: Int,
    var option: String = "",
    var animeType: String = "",
    var maskId: Int = -1,
    var actionType: String = "",
    var rectangleList: String = "",
    var isStyles: Boolean = false
) : LiveEvent {

    /**
     * 仅当 taskType 为 2 时写入 option
     */
    fun setRepairParam(param: String) {
        // Any other taskType makes this a no-op, keeping option's earlier value.
        if (taskType == 2) option = param
    }
}
