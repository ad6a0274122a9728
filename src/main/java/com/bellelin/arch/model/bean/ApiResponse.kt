/*
 * Wraps a response code, message and payload, where Gson also accepts alternate keys for the
 * message and the payload.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
        val code: Int,
        @SerializedName(value = "errMsg", alternate = ["content", "message"])
        val message: String,
        @SerializedName(value = "data", alternate = ["video"])
        val data: T
) {
    fun isSuccess(): Boolean {
        // Only codes 0 and 200 count as success.
        return code == 0 || code == 200
    }

    fun getResponseCode(): Int {
        return code
    }

    fun getResponseData(): T {
        return data
    }

    fun getResponseMsg(): String {
        return message
    }

}
