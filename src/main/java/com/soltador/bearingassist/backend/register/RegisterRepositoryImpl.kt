package com.soltador.bearingassist.backend.register

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.RegisterCompleteRequestData
import com.soltador.bearingassist.model.api.RegisterRequestData
import com.soltador.bearingassist.model.api.RegisterResendCodeRequestData
import com.soltador.bearingassist.model.api.RegisterResponse
import java.util.Locale

/**
 * Builds the request models from the form values; the email is the username of the account.
 */
class RegisterRepositoryImpl(private val service: RegisterService) : RegisterRepository {

    /**
     * Locale.getDefault().language is a lowercase language code such as "en". It is read when this
     * method is called, so the device language at sign-up is what gets sent.
     */
    override fun initiateRegister(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        callback: (ResponseResult<RegisterResponse>) -> Unit
    ) {
        // No unit setting is sent, so the account keeps the server's default until changed.
        service.register(
            RegisterRequestData(email, password, firstName, lastName, Locale.getDefault().language, null),
            callback
        )
    }

    /**
     * The email identifies the pending registration that the code confirms.
     */
    override fun completeRegister(email: String, code: String, callback: (ResponseResult<Unit>) -> Unit) {
        service.completeRegister(RegisterCompleteRequestData(email, code), callback)
    }

    /**
     * Only the email is sent; the server picks the code.
     */
    override fun resendVerificationCode(email: String, callback: (ResponseResult<Unit>) -> Unit) {
        service.resendCode(RegisterResendCodeRequestData(email), callback)
    }
}
