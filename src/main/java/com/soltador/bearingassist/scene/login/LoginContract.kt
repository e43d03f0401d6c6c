/*
 * Splits the login screen into a passive View and a Presenter. The view reports text changes and
 * clicks, and the presenter answers only through View calls for validation errors, loading, error
 * messages and navigation.
 */
package com.soltador.bearingassist.scene.login

interface LoginContract {
    interface View {
        fun setPresenter(presenter: Presenter)
        fun enableLoginButton(enabled: Boolean)
        fun showEmailValidationError(shouldShow: Boolean)
        fun showPasswordValidationError(shouldShow: Boolean)
        fun showLoading()
        fun hideLoading()
        fun showErrorIncorrectCredentials()
        fun showErrorUserFetch()
        fun showErrorGeneric()
        fun navigateToForgotPassword()
        fun navigateToCreateTeam()
        fun navigateToAcceptInvitations()
        fun navigateToBearings()
        fun closeScene()
    }

    interface Presenter {
        fun onViewCreated()
        fun emailChanged(email: String)
        fun passwordChanged(password: String)
        /**
         * Enables the login button only for a well-formed email and a valid password.
         */
        fun handleLoginButton(email: String, password: String)
        /**
         * LoginPresenter checks the email again here and, when it is malformed, shows the email
         * error instead of calling the backend.
         */
        fun initiateLogin(email: String, password: String)
        fun forgotPasswordClicked()
        fun backClicked()
        /**
         * LoginPresenter cancels a pending login and drops its view here.
         */
        fun onDestroy()
    }
}
