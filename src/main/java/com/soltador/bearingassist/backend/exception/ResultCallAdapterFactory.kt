package com.soltador.bearingassist.backend.exception

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import kotlin.coroutines.Continuation

/**
 * Lets ApiInterface declare `suspend fun x(): Result<T>`: every outcome is delivered as a Result
 * instead of being thrown. A non-2xx status becomes a failure holding retrofit2.HttpException, so
 * callers can read its code() and its message ("HTTP 400 ..."); transport and conversion errors
 * become a failure holding the thrown exception.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Suspend functions reach here as Call<Result<T>>; any other return type is left to the
        // other factories.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For a suspend function, Retrofit asks for Call<R>, where R is the declared return type,
        // here Result<T>.
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        // Retrofit decodes the body as T; Result only wraps it.
        return ResultCallAdapter<Any>(getParameterUpperBound(0, callType))
    }

    private class ResultCallAdapter<T>(private val successType: Type) :
        CallAdapter<T, Call<Result<T>>> {
        override fun responseType(): Type = successType
        override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call, successType)
    }

    private class ResultCall<T>(
        private val delegate: Call<T>,
        private val successType: Type
    ) : Call<Result<T>> {

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Always reported through onResponse, so the suspended caller resumes with a
                    // value and never with an exception.
                    callback.onResponse(this@ResultCall, Response.success(response.toResult()))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Network and conversion errors become a failed Result instead of being
                    // thrown.
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        /**
         * delegate.execute throws on I/O errors; runCatching turns those into a failure as well.
         */
        override fun execute(): Response<Result<T>> =
            Response.success(runCatching { delegate.execute() }.fold({ it.toResult() }, { Result.failure(it) }))

        @Suppress("UNCHECKED_CAST")
        private fun Response<T>.toResult(): Result<T> {
            // HttpException keeps the response, so code() and errorBody() can still be read.
            if (!isSuccessful) return Result.failure(HttpException(this))
            val body = body()
            return when {
                body != null -> Result.success(body)
                // 204 and 205 carry no body; for Result<Unit> that still is a success.
                successType == Unit::class.java -> Result.success(Unit as T)
                else -> Result.failure(
                    NullPointerException("Response ${raw().request.url} had no body")
                )
            }
        }

        /**
         * A Call runs only once, so the clone wraps a fresh clone of the delegate.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), successType)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}

/**
 * Creates Retrofit's implementation of [service], whose suspend functions return Result. When a call
 * completes before its coroutine suspends, Retrofit hands the Result back boxed, while the Kotlin
 * caller takes a value returned without suspending as an unboxed Result and boxes it again (a
 * Result inside a Result); such a value is handed on unboxed.
 */
fun <T> Retrofit.createResultService(service: Class<T>): T {
    val retrofitService = create(service)
    // Looked up once; every call through the proxy reuses it.
    val unbox = Result::class.java.getMethod("unbox-impl")
    return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val value = try {
            // args is null for methods without parameters, and the spread operator needs an array.
            method.invoke(retrofitService, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            // Rethrows the API's own exception rather than the reflection wrapper.
            throw e.targetException
        }
        // Only a suspend call, whose last argument is the Continuation, is unboxed.
        // COROUTINE_SUSPENDED is not a Result, so it passes through unchanged.
        if (value is Result<*> && args?.lastOrNull() is Continuation<*>) unbox.invoke(value) else value
    })
}
