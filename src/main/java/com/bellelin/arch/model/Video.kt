/*
 * Declares one immutable record with no logic beyond Kotlin's generated equals, hashCode,
 * toString, copy and componentN functions.
 */
package com.bellelin.arch.model

/**
 * Fields typed Any or List<Any> accept any non-null value, so readers must cast them before use.
 */
data class Video(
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
)
