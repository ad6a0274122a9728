/*
 * Fetches home categories into categoryList and the current user into SPUtils and UserTracker,
 * each through request with an empty failure handler, so a failed call leaves earlier values
 * unchanged.
 */
package com.calleza.kukadian.ui.main

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.CategoryBean
import com.bellelin.arch.utils.SPUtils
import tracker.UserTracker

class MainViewModel : BaseViewModel() {

    var categoryList = MutableLiveData<ArrayList<CategoryBean>>()

    fun getCategory() {
        request({ baseRequest.getHomeCategory() }, {
            categoryList.value = it
        }, {

        })
    }

    fun getUserInfo() {
        request({ baseRequest.getUserInfo() }, {
            SPUtils.setUser(it)
            // The user is saved first; then its id, as text, goes to the tracker.
            UserTracker.setUserId(it.userId.toString())
        }, {

        })
    }
}
