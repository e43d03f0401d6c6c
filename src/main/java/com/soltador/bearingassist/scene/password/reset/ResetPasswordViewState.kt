/*
 * Lists the reset screen's states; the data classes carry the email or credentials that the
 * presenter's setter hands to the view, and the objects mark states without data.
 */
package com.soltador.bearingassist.scene.password.reset

import com.soltador.bearingassist.scene.BaseViewState

sealed class ResetPasswordViewState : BaseViewState {
    data class ValidEmailEntered(val email: String) : ResetPasswordViewState()
    object NonValidEmailEntered : ResetPasswordViewState()
    data class ForgotPasswordInitiated(val email: String) : ResetPasswordViewState()
    object ForgotPasswordError : ResetPasswordViewState()
    data class PasswordUpdated(val email: String, val password: String) : ResetPasswordViewState()
}
