/*
 * Declares both sides of the reset screen: the presenter receives user events and email input, and
 * drives the view through the enable, error, navigate, close and popup calls declared here.
 */
package com.soltador.bearingassist.scene.password.reset

import com.soltador.bearingassist.scene.BaseContract

interface ResetPasswordContract {
    interface View : BaseContract.BaseView {
        fun enableSendButton()
        fun disableSendButton()

        fun hideValidationError()
        fun showValidationError()

        fun navigateToNewPasswordScene(email: String)
        fun closeScene()
        fun closeScene(email: String, password: String)

        fun showGeneralErrorPopup()
    }

    abstract class Presenter : BaseContract.BasePresenter<View>() {
        abstract fun start()
        abstract fun closeClicked()
        abstract fun sendCodeClicked()
        abstract fun validateEmail(email: String)
        abstract fun passwordUpdated(email: String, password: String)
    }

    companion object {
        /**
         * Request code that matches the update-password result back to the screen that launched
         * it.
         */
        const val REQUEST_UPDATE_PASSWORD = 1
    }
}
