package com.soltador.bearingassist.backend.register

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.RegisterResponse

/**
 * Sign-up in two steps: the account is created, then confirmed with the code mailed to the user.
 */
interface RegisterRepository {

    /**
     * First step. The account is not usable until completeRegister succeeds with the code.
     */
    fun initiateRegister(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        callback: (ResponseResult<RegisterResponse>) -> Unit
    )

    fun completeRegister(email: String, code: String, callback: (ResponseResult<Unit>) -> Unit)

    /**
     * Asks for another code for an email whose registration has already been initiated.
     */
    fun resendVerificationCode(email: String, callback: (ResponseResult<Unit>) -> Unit)
}
