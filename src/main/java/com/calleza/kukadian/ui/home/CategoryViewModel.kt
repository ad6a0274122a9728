/*
 * Fetches category examples one page at a time and posts each result or error as a ListDataUiState
 * for the fragment to observe.
 */
package com.calleza.kukadian.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.EmptyLayoutBean
import com.bellelin.arch.model.bean.PhotoSpecialBean

class CategoryViewModel :BaseViewModel(){

    var examplesResult: MutableLiveData<ListDataUiState<PhotoSpecialBean>> = MutableLiveData()
    /**
     * The next page to fetch. It is reset to 1 on refresh and advanced only after a successful
     * response.
     */
    private var page = 1
    var emptyResult: MutableLiveData<EmptyLayoutBean> = MutableLiveData()

    fun getCategoryExamplesList(isRefresh : Boolean,categoryId:Int) {
        if (isRefresh) {
            page = 1
        }
        request({
            // Ids of 18 and above go to getCategoryExampleList with the id as a string, and all
            // other ids go to getCategoryExamplesList.
            if (categoryId>=18){
                baseRequest.getCategoryExampleList(categoryId.toString(),page)
            }else{
                baseRequest.getCategoryExamplesList(categoryId,page)
            }

        }, {
            // The list counts as empty only when page 1 comes back with nothing, so an empty page
            // 3 is not reported as empty.
            emptyResult.postValue(EmptyLayoutBean(isEmpty = page==1&&it.isEmpty()))
            page++
            examplesResult.postValue(ListDataUiState(true,isRefresh,it))
        }, {
            examplesResult.postValue(ListDataUiState(false,it.errorMsg))
            examplesResult.postValue(ListDataUiState(false,it.errorMsg))
        })
    }

}
