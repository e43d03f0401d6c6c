/*
 * Declares the roles for confirming an email with a code: the view passes clicks and code edits to
 * the presenter and shows whichever navigation step or error dialog the presenter picks. The
 * presenter extends BaseContract.BasePresenter typed to this View.
 */
package com.soltador.bearingassist.scene.validate_email

import com.soltador.bearingassist.scene.BaseContract

interface ValidateEmailContract {

    interface View : BaseContract.BaseView {

        var presenter: Presenter

        fun navigateToValidateSuccess()

        fun navigateBack()

        fun showIncorectCodeError()

        fun showEmailAlreadyUsedError()

        fun showGenericError()

        fun showResendError()

        fun showLeaveVerificationMessage()
    }

    abstract class Presenter : BaseContract.BasePresenter<View>() {

        abstract fun verifyClicked(
            email: String,
            code: String,
        )

        abstract fun resendClicked(email: String)

        abstract fun backClicked()

        abstract fun leaveOkClicked()

        abstract fun verifyButtonEnabled(code: String): Boolean

        abstract fun start()
    }
}
