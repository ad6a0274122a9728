package com.bellelin.arch.http.stateCallback

/**
 * Result of a one-off request for the screen.
 */
data class DataUiState<T>(
    val isSuccess: Boolean,
    val errorMsg: String = "",
    val data: T? = null
) {
    /**
     * A second name for errorMsg, so callers may read either.
     */
    val errMessage: String get() = errorMsg
}
