/*
 * Holds one video record as immutable values: category, flags, timestamps, poster and video
 * addresses, and several fields typed Any. Equality and copying come from the data class.
 */
package com.bellelin.arch.model.bean

data class VideoBean(
    val categoryId: Int,
    val categoryName: String,
    val collected: Boolean,
    val course: Any,
    val courseId: Any,
    val createTime: String,
    val id: Int,
    val intro: String,
    val isValid: Boolean,
    val isVip: Boolean,
    val material: Any,
    val materialId: Any,
    val mediaType: Int,
    val poster: String,
    val posterOrigin: String,
    val posterPreview: String,
    val remark: String,
    val tags: List<Any>,
    val title: String,
    val tutorial: String,
    val updateTime: String,
    val url: String,
    val videoOrigin: String,
    val videoPreview: String,
    val weight: Int
) {
    /**
     * Builds a MyVideoBean from only title and url, in that order; every other field of this
     * record is dropped.
     */
    fun getMyVideoBean() : MyVideoBean{
        return MyVideoBean(title,url)
    }
}
