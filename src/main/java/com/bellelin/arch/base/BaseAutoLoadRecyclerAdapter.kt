package com.bellelin.arch.base

import android.content.Context

/**
 * Asks for the next page (onPreload) when an item within [preloadNum] of the end is bound, while
 * there is more and no page is on its way. A page arriving (refresh or append) ends the wait.
 */
abstract class BaseAutoLoadRecyclerAdapter<T>(ctx: Context, private val preloadNum: Int) :
    BaseRecyclerAdapter<T>(ctx) {

    private var hasMore = true
    private var preloading = false
    private var onPreload: (() -> Unit)? = null

    fun setOnPreload(onPreload: () -> Unit) {
        this.onPreload = onPreload
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * setPreloading(false) is how a caller ends a wait when no page arrives.
     */
    fun setPreloading(preloading: Boolean) {
        this.preloading = preloading
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // Example: with 20 items and preloadNum 3, binding position 17 or later asks for more.
        if (position >= itemCount - preloadNum && hasMore && !preloading && onPreload != null) {
            // Set before the call, so a bind during onPreload does not ask a second time.
            preloading = true
            onPreload?.invoke()
        }
    }

    override fun refreshList(data: List<T>?) {
        // Cleared first, so the next bind near the new end may ask for another page.
        preloading = false
        super.refreshList(data)
    }

    override fun appendToList(position: Int, data: List<T>?) {
        preloading = false
        super.appendToList(position, data)
    }
}
