/*
 * Data class of non-null vals for one video analysis result; segments are untyped Any.
 */
package com.bellelin.arch.model.bean

data class VideoAnalysisBean(
    val dynamic: String,
    val extract: List<ExtractBean>,
    val poster: String,
    val posters: List<String>,
    val segments: List<Any>,
    val source: String,
    val title: String,
    val type: String,
    val videoUrl: String
)
