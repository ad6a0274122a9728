package com.bellelin.arch.model.bean

import java.io.Serializable

/** A choice in a settings dialog: the value sent and the label shown. */
data class DialogParamsBean(val value: String, val label: String)

/** A box on the picture, in source pixels (sent as JSON). */
data class RectangleBean(val width: Int, val top: Int, val height: Int, val left: Int)

/** The options a repair task was submitted with; only its type's come back, the others keep these defaults. */
data class TaskParamsBean(val taskType: Int = 0, val option: String = "", val animeType: String = "", val maskId: Int = -1) : Serializable

data class TaskFormatBean(val status: Int)

/**
 * Serializable, unlike TaskFormatBean, so it can be put in a Bundle or Intent.
 */
data class Good(val price: Int, val actualPrice: Int) : Serializable

// Parts of server replies that no screen reads.
class TemplateBean : Serializable
/**
 * These classes have no fields. Gson skips whatever the reply carries for them, so they stay
 * empty.
 */
class CollectStatusBean
class Classification : Serializable
class TagBean
class PosterBean : Serializable
class FlashResult
class ExtractBean
