package com.bellelin.arch.ext

import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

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
    srl.p() //总是会调
    if (data.isLastPage) {
        srl.i() //最后一页不显示更多
    } else {
        srl.x(false)
        //延迟最多0.3s关闭加载
        srl.h((300 - (System.currentTimeMillis() - srl.C0).toInt()).coerceIn(0, 300) shl 16, true, false)
    }
    data.let {
        if (it.isSuccess) {
            // A successful but empty first page leaves the adapter unchanged.
            if (!data.isFirstEmpty) {
                if (data.isRefresh) {
                    adapter.refreshList(data.listData)
                } else {
                    adapter.appendToList(data.listData)
                }
            }
        } else {
            // Any failure, refresh or load-more, clears the list before the callback.
            adapter.refreshList(arrayListOf())
            failure(data.isRefresh, data.errMessage)
        }
    }
}
