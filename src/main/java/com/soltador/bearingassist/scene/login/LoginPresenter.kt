package com.soltador.bearingassist.scene.login

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.util.Validation
import com.soltador.bearingassist.util.is400
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Logs in with email and password, then routes like the splash: team creation for a user with no
 * teams, then pending invitations, otherwise the bearings.
 */
class LoginPresenter(
    view: LoginContract.View?,
    private val userRepository: UserRepository
) : LoginContract.Presenter, CoroutineScope {

    /**
     * Nullable and set to null in onDestroy, so results that arrive after teardown reach no view.
     */
    private var view: LoginContract.View? = view
    /**
     * One parent for every coroutine launched here; cancelling it in onDestroy stops any login
     * still in flight.
     */
    private val job = Job()
    /**
     * Runs on the main thread; the login call itself suspends without blocking it.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    override fun onViewCreated() {
        // The button starts disabled and only handleLoginButton turns it on.
        view?.enableLoginButton(false)
    }

    // A blank field shows no error; the disabled button already tells the user it is missing.
    override fun emailChanged(email: String) {
        view?.showEmailValidationError(email.isNotBlank() && !Validation.validateEmail(email.trim()))
    }

    override fun passwordChanged(password: String) {
        // The password is never trimmed, so spaces count toward it, while the email is always
        // trimmed before it is checked.
        view?.showPasswordValidationError(password.isNotEmpty() && !Validation.validatePassword(password))
    }

    override fun handleLoginButton(email: String, password: String) {
        view?.enableLoginButton(Validation.validateEmail(email.trim()) && Validation.validatePassword(password))
    }

    override fun initiateLogin(email: String, password: String) {
        if (!Validation.validateEmail(email.trim())) {
            view?.showEmailValidationError(true)
            return
        }
        view?.showLoading()
        launch {
            val result = userRepository.initiateLogin(LoginRequestData(email.trim(), password))
            // Loading is hidden before the result is branched on, so the spinner goes away on both
            // success and failure.
            view?.hideLoading()
            result.onSuccess { response ->
                if (response.teams.isEmpty()) view?.navigateToCreateTeam() else checkTeamInvitations()
            }
            // The backend answers a wrong email or password with 400.
            result.onFailure { exception ->
                if (exception.is400) view?.showErrorIncorrectCredentials() else view?.showErrorGeneric()
            }
        }
    }

    /**
     * Runs after the spinner is hidden, so no loading indicator shows while invites are fetched.
     */
    private fun checkTeamInvitations() {
        // Any non-success result falls back to the bearings screen.
        userRepository.fetchTeamInvites { result ->
            if (result is ResponseResult.Success) {
                view?.navigateToAcceptInvitations()
            } else {
                view?.navigateToBearings()
            }
        }
    }

    override fun forgotPasswordClicked() {
        view?.navigateToForgotPassword()
    }

    override fun backClicked() {
        view?.closeScene()
    }

    override fun onDestroy() {
        // Cancelling first stops the coroutine before the view reference is dropped.
        job.cancel()
        view = null
    }
}
