package com.bellelin.arch.base

import androidx.lifecycle.viewModelScope
import com.bellelin.arch.http.AppException
import com.bellelin.arch.model.bean.ApiResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in viewModelScope (main thread). A success code hands its data to [success]; any
 * other code, or a failed call, goes to [error] with the server's message or the failure's.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    // Only block is guarded. An exception thrown inside success or error is not caught here.
    val response = try {
        block()
    } catch (e: Exception) {
        // Any throw from block is reported as code -1. When it has no message, its toString is
        // used as the message.
        error(AppException(-1, e.message ?: e.toString(), e))
        return@launch
    }
    if (response.isSuccess()) success(response.data)
    else error(AppException(response.code, response.message))
}
