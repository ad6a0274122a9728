/*
 * Carries a paged list result to the screen: outcome, error text, refresh flag, emptiness and
 * end-of-list flags, and items.
 */
package com.bellelin.arch.http.stateCallback

import com.bellelin.arch.model.bean.ApiPagerResponse

/**
 * Result of a paged list request for the screen.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isLastPage: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
) {
    /**
     * isLastPage is !hasMore(). A refresh with no items sets both isEmpty and isFirstEmpty; an
     * empty later page sets only isEmpty.
     */
    constructor(isSuccess: Boolean, isRefresh: Boolean, listData: ApiPagerResponse<T>) : this(
        isSuccess, "", isRefresh, listData.isEmpty(), !listData.hasMore(),
        isRefresh && listData.isEmpty(), listData.data
    )
}
