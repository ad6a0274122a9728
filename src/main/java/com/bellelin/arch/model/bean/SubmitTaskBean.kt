/*
 * Holds a submitted task's status, progress, queue wait and images; resultImg is typed only as
 * Any.
 */
package com.bellelin.arch.model.bean

data class SubmitTaskBean(
    val cover: String,
    val createTime: String,
    val progress: Int,
    val queueingSecond: Int,
    val resultImg: Any,
    val status: Int,
    val taskNo: String,
    val userImg: String
)
