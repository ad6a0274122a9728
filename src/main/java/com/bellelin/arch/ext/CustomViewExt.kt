package com.bellelin.arch.ext

import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The same, called on the state; a null success is none. */
@JvmName("loadListDataOf")
fun <T> ListDataUiState<T>.loadListData(
    adapter: BaseRecyclerAdapter<T>, rv: RecyclerView, srl: SmartRefreshLayout,
    success: ((T) -> Unit)?, failure: (Boolean, String) -> Unit
) = loadListData(this, adapter, rv, srl, success ?: {}, failure)

/**
 * 加载分页数据
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    adapter: BaseRecyclerAdapter<T>,
    rv: RecyclerView,
    srl: SmartRefreshLayout,
    success: (T) -> Unit = {},
    failure: (Boolean, String) -> Unit = { _, _ ->
    }
) {
    srl.finishRefresh() //总是会调
    if (data.isLastPage) {
        srl.finishLoadMoreWithNoMoreData() //最后一页不显示更多
    } else {
        srl.setNoMoreData(false)
        //延迟最多0.3s关闭加载
        srl.finishLoadMore()
    }
    data.let {
        if (it.isSuccess) {
            // A successful but empty first page empties the list too.
            if (data.isRefresh) {
                adapter.refreshList(data.listData)
            } else {
                adapter.appendToList(data.listData)
            }
        } else {
            // A failed refresh clears the list; a failed load-more keeps the pages already loaded.
            if (data.isRefresh) adapter.refreshList(arrayListOf())
            failure(data.isRefresh, data.errMessage)
        }
    }
}
