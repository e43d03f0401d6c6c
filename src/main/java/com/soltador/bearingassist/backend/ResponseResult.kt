/*
 * Wraps a response outcome as data on success, an error message, or nothing.
 */
package com.soltador.bearingassist.backend

sealed class ResponseResult<T> {
    class Success<T>(val data: T) : ResponseResult<T>()
    class Error<T>(val message: String) : ResponseResult<T>()
    class Empty<T> : ResponseResult<T>()
}
