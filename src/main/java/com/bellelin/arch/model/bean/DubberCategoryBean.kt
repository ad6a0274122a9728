package com.bellelin.arch.model.bean

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

//配音员分类
@Keep
data class DubberCategoryBean(
    val id: Int,
    val cid: Int,
    val title: String,
    val weight: Int,
    var select: Boolean
) : LiveEvent
