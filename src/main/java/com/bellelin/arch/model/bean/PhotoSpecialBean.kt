/*
 * Data record for one photo item: the desc field also accepts a "description" key via Gson, and it
 * is Serializable for Java serialization.
 */
package com.bellelin.arch.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class PhotoSpecialBean(
    val available: Boolean,
    val avatar: String,
    val cid: Int,
    val cname: String,
    val cover: String,
    @SerializedName(value = "desc", alternate = ["description"])
    val desc: String,
    val effect: String,
    val effectType: Int,
    val id: Int,
    val nickname: String,
    val original: String,
    val title: String,
    val styleOption: String,
    val anime: String,
    val actionType: String,
    val animeMask: Int,
    val weight: Int,
    val isInpainting: Boolean,
    val height: Int,
    val mediaType: Int,
    var originImg: String,
    val originVideo: String,
    var resultImg: String,
    val resultVideo: String,
    val width: Int,
) : Serializable {
    /**
     * True only when originImg is non-empty and not the literal text "null", so "" or "null" gives
     * false; originImg is a var and can change later.
     */
    val isPicType: Boolean get() {
        return originImg.isNotEmpty() && originImg != "null"
    }
}
