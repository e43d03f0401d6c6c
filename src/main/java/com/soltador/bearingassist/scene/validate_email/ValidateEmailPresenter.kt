/*
 * Turns user actions on the email verification screen into repository calls and view updates. Each
 * network action shows the loading state first, then hides it inside the repository callback
 * before reacting to the ResponseResult. Verification maps the error message text to specific
 * errors, while resend reports only failures. Back only asks for confirmation, and navigation
 * happens when leaveOkClicked follows.
 */
package com.soltador.bearingassist.scene.validate_email

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.register.RegisterRepository
import com.soltador.bearingassist.scene.BaseViewState

class ValidateEmailPresenter(private val registrationRepo: RegisterRepository)
    : ValidateEmailContract.Presenter() {

    /**
     * Links the view back to this presenter at construction; because view() is read with ?.,
     * nothing happens if no view is attached yet.
     */
    init {
        view()?.presenter = this
    }

    override fun start() {
        viewState = BaseViewState.Vanilla
    }

    override fun verifyClicked(email: String, code: String) {
        view()?.showLoadingState()
        registrationRepo.completeRegister(email, code) {
            view()?.hideLoadingState()
            when (it) {
                is ResponseResult.Success -> view()?.navigateToValidateSuccess()
                is ResponseResult.Error -> {
                    // Errors are told apart by substrings of the message, so a server message
                    // containing "incorrect confirmation code" shows the code error, and any other
                    // wording falls through to the generic error.
                    if (it.message.contains("incorrect confirmation code")) {
                        view()?.showIncorectCodeError()
                    } else if (it.message.contains("sign-up is already completed")) {
                        view()?.showEmailAlreadyUsedError()
                    } else {
                        view()?.showGenericError()
                    }
                }
                is ResponseResult.Empty -> view()?.showGenericError()
            }
        }
    }

    override fun resendClicked(email: String) {
        view()?.showLoadingState()
        registrationRepo.resendVerificationCode(email) {
            view()?.hideLoadingState()
            when (it) {
                is ResponseResult.Error -> { view()?.showResendError() }
                else -> {}
            }
        }
    }

    override fun backClicked() {
        view()?.showLeaveVerificationMessage()
    }

    override fun leaveOkClicked() {
        view()?.navigateBack()
    }

    /**
     * Only emptiness is checked, so a single character such as "1" already enables the button.
     */
    override fun verifyButtonEnabled(code: String): Boolean = code.isNotEmpty()

}
