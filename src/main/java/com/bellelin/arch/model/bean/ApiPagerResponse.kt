/*
 * Carries one page of results plus paging counts, serializable as a whole.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ApiPagerResponse<T>(
        val dataCount: Int,
        val dataSum: Int,
        val pageCount: Int,
        val pageIdx: Int,
        val pageSize: Int,
        @SerializedName(value = "data", alternate = ["collegeMaterials"])
        val data: ArrayList<T>
) : Serializable {
    /**
     * False on the last page, e.g. pageIdx 3 with pageCount 3.
     */
    fun hasMore() = pageIdx < pageCount

    fun isEmpty() = data.isEmpty()
}
