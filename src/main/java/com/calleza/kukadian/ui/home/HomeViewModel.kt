/*
 * Loads the example list a page at a time and publishes each outcome as a ListDataUiState in
 * examplesResult, plus a first-page-empty flag in emptyResult.
 */
package com.calleza.kukadian.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.EmptyLayoutBean
import com.bellelin.arch.model.bean.PhotoSpecialBean

class HomeViewModel : BaseViewModel() {
    var emptyResult = MutableLiveData<EmptyLayoutBean>()
    var examplesResult = MutableLiveData<ListDataUiState<PhotoSpecialBean>>()
    /**
     * Next page to request; starts at 1 and is reset to 1 by a refresh.
     */
    private var page = 1

    fun getHotExamples(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // page advances only on success. A refresh requests page 1, and success moves the counter
        // to 2, so the next non-refresh call asks for page 2. After a failure the same page is
        // requested again.
        request({ baseRequest.getCategoryExampleList("", page) }, {
            // isFirstEmpty is true only when page 1 came back with no items.
            emptyResult.postValue(EmptyLayoutBean(isFirstEmpty = page == 1 && it.isEmpty()))
            page++
            examplesResult.postValue(
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    listData = it
                )
            )
        }, {
            examplesResult.postValue(
                ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg
                )
            )
            // page was not advanced, so the flag is true whenever the failed request was for the
            // first page.
            emptyResult.postValue(EmptyLayoutBean(isFirstEmpty = page == 1))
        })
    }

}
