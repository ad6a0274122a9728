/*
 * Pairs a fixed video URL with a title that can change; Serializable.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class MyVideoBean(
    var title: String,
    val videoUrl: String,
): Serializable
