/*
 * Holds the reset screen's logic as a state machine: each user event sets viewState, and the
 * overridden setter both stores the value in the base class and turns it into view calls. The last
 * valid email is remembered so the send action can request a reset code for it from the
 * repository. The repository's callback then moves to either the navigate state or the error
 * state.
 */
package com.soltador.bearingassist.scene.password.reset

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.scene.BaseViewState
import com.soltador.bearingassist.scene.password.reset.ResetPasswordViewState.ForgotPasswordError
import com.soltador.bearingassist.scene.password.reset.ResetPasswordViewState.ForgotPasswordInitiated
import com.soltador.bearingassist.scene.password.reset.ResetPasswordViewState.NonValidEmailEntered
import com.soltador.bearingassist.scene.password.reset.ResetPasswordViewState.PasswordUpdated
import com.soltador.bearingassist.scene.password.reset.ResetPasswordViewState.ValidEmailEntered
import com.soltador.bearingassist.util.Validation

class ResetPasswordPresenter(
    private val userRepository: UserRepository
) :
    ResetPasswordContract.Presenter() {
    /**
     * Updated only by ValidEmailEntered, so after an invalid edit it still holds the previous
     * valid address.
     */
    private var email = ""

    override var viewState: BaseViewState
        get() = super.viewState
        set(value) {
            super.viewState = value

            // Base states such as Vanilla and Loading match no branch here and only reach
            // super.viewState.
            when (value) {
                is ValidEmailEntered -> {
                    view()?.hideValidationError()
                    view()?.enableSendButton()
                    email = value.email
                }
                is NonValidEmailEntered -> {
                    view()?.showValidationError()
                    view()?.disableSendButton()
                }
                is ForgotPasswordInitiated -> {
                    view()?.hideLoadingState()
                    view()?.navigateToNewPasswordScene(value.email)
                }
                is ForgotPasswordError -> {
                    view()?.hideLoadingState()
                    view()?.showGeneralErrorPopup()
                }
                is PasswordUpdated -> {
                    view()?.closeScene(value.email, value.password)
                }
            }
        }

    override fun start() {
        viewState = BaseViewState.Vanilla
    }

    override fun closeClicked() {
        view()?.closeScene()
    }

    override fun sendCodeClicked() {
        viewState = BaseViewState.Loading
        userRepository.initiateForgotPassword(email) { response ->
            viewState = if (response is ResponseResult.Success) {
                ForgotPasswordInitiated(email)
            } else {
                ForgotPasswordError
            }
        }
    }

    override fun validateEmail(email: String) {
        viewState = if (Validation.validateEmail(email)) {
            ValidEmailEntered(email)
        } else {
            NonValidEmailEntered
        }
    }

    override fun passwordUpdated(email: String, password: String) {
        viewState = PasswordUpdated(email, password)
    }
}
