/*
 * RegisterRepositoryImpl builds the request models from the form values and calls these methods:
 * register creates the account, completeRegister confirms it with a code, and resendCode asks
 * again for a code for the same email.
 */
package com.soltador.bearingassist.backend.register

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.RegisterCompleteRequestData
import com.soltador.bearingassist.model.api.RegisterRequestData
import com.soltador.bearingassist.model.api.RegisterResendCodeRequestData
import com.soltador.bearingassist.model.api.RegisterResponse

/**
 * Callback-based access to the sign-up endpoints, with every outcome wrapped in a ResponseResult.
 */
interface RegisterService {

    fun register(data: RegisterRequestData, callback: (ResponseResult<RegisterResponse>) -> Unit)

    fun completeRegister(data: RegisterCompleteRequestData, callback: (ResponseResult<Unit>) -> Unit)

    fun resendCode(data: RegisterResendCodeRequestData, callback: (ResponseResult<Unit>) -> Unit)
}
