/*
 * Maps each sign-up call onto its Retrofit endpoint and enqueues it, so the request runs off the
 * calling thread and the callback fires once with the outcome. All three methods share enqueueFor,
 * which turns a Retrofit response or failure into a ResponseResult.
 */
package com.soltador.bearingassist.backend.register

import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.RegisterCompleteRequestData
import com.soltador.bearingassist.model.api.RegisterRequestData
import com.soltador.bearingassist.model.api.RegisterResendCodeRequestData
import com.soltador.bearingassist.model.api.RegisterResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterServiceImpl(private val api: ApiInterface) : RegisterService {

    override fun register(data: RegisterRequestData, callback: (ResponseResult<RegisterResponse>) -> Unit) {
        api.registerInitiate(data).enqueueFor(callback)
    }

    override fun completeRegister(data: RegisterCompleteRequestData, callback: (ResponseResult<Unit>) -> Unit) {
        api.registerComplete(data).enqueueFor(callback)
    }

    override fun resendCode(data: RegisterResendCodeRequestData, callback: (ResponseResult<Unit>) -> Unit) {
        api.registerResendCode(data).enqueueFor(callback)
    }

    /**
     * A 2xx response is a Success (Unit calls carry no body); anything else is an Error carrying
     * the server's error body, because callers tell the failures apart by its text.
     */
    private inline fun <reified T : Any> Call<T>.enqueueFor(crossinline callback: (ResponseResult<T>) -> Unit) {
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // enqueueFor is reified so that this cast can be checked: for T = Unit a
                    // missing body becomes Unit and gives Success, while for RegisterResponse the
                    // cast yields null, so a 2xx without a body gives Empty.
                    val data = response.body() ?: (Unit as? T)
                    if (data != null) {
                        callback(ResponseResult.Success(data))
                    } else {
                        callback(ResponseResult.Empty())
                    }
                } else {
                    // An error body can be read only once; a null or blank one falls back to the
                    // HTTP reason phrase from response.message().
                    val message = response.errorBody()?.string()
                    callback(ResponseResult.Error(if (message.isNullOrBlank()) response.message() else message))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A transport failure without a message gives an Error holding an empty string.
                callback(ResponseResult.Error(t.localizedMessage.orEmpty()))
            }
        })
    }
}
