package com.bellelin.arch.http

/**
 * A failed request: the server's code and message, or -1 and the cause's message.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
