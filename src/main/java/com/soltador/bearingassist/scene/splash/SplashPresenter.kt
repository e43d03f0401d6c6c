/*
 * Decides the first screen after the splash delay. attemptLogin tries an auto-login with a stored
 * refresh token; the outcome, logged in or not, goes to continueJourney. That method checks
 * onboarding first, then whether a logged-in user has no teams, then pending team invites, and
 * ends in one navigation call on the view. Coroutines run in a scope backed by the presenter's own
 * Job, and the view reference is dropped in onDestroy, after which view calls are skipped.
 */
package com.soltador.bearingassist.scene.splash

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.onboarding.OnboardingRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.util.is400
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashPresenter(
    private val onboardingRepository: OnboardingRepository,
    private val authRepository: AuthorizationRepository,
    internal val userRepository: UserRepository,
    view: SplashContract.View?
) : SplashContract.Presenter(), CoroutineScope {

    internal var view: SplashContract.View? = view
    private val job: CompletableJob = Job()
    /**
     * The default dispatcher is IO, tied to job; autoLogin launches on Main instead so its view
     * calls happen on the UI thread.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    override fun onCreate() {
        view?.setup()
    }

    override fun attemptLogin() {
        // With no stored token, the network is skipped and the journey continues as logged out.
        authRepository.getRefreshToken()?.let { token -> autoLogin(token) } ?: continueJourney(false)
    }

    private fun autoLogin(refreshToken: String) {
        launch(Dispatchers.Main) {
            userRepository.initiateLogin(LoginRequestData(refreshToken)).let { result ->
                if (result.isSuccess) {
                    val loginResponse = result.getOrNull()
                    continueJourney(true)
                }
                // A failure for which is400 holds continues as logged out. Any other failure shows
                // the generic error, whose OK button calls resetAutoLogin.
                result.exceptionOrNull()?.let { exception ->
                    if (exception.is400) continueJourney(false) else view?.showErrorGeneric()
                }
            }
        }
    }

    override fun resetAutoLogin() {
        authRepository.clearRefreshToken()
        // Clearing the token first means a later attemptLogin also takes the logged-out path.
        continueJourney(false)
    }

    internal fun continueJourney(loggedIn: Boolean) {
        // Onboarding comes first: until its info has been seen, the user goes there whatever the
        // login state.
        if (onboardingRepository.wasOnboardingInfoSeen()) {
            checkTeamAbsence(loggedIn)
        } else {
            view?.navigateToOnboarding()
        }
    }

    private fun checkTeamAbsence(loggedIn: Boolean) {
        // Only a logged-in user with no teams is sent to team creation. For example, loggedIn=true
        // with empty teams goes to create team, while loggedIn=false goes on to the invite check.
        if (loggedIn && userRepository.teams.isEmpty()) {
            view?.navigateToCreateTeam()
        } else {
            checkTeamInvitations()
        }
    }

    private fun checkTeamInvitations() {
        // Any Success result opens the invitations screen, whatever it holds; every other result
        // falls back to the bearings screen.
        userRepository.fetchTeamInvites { result ->
            if (result is ResponseResult.Success) {
                view?.navigateToAcceptInvitations()
            } else {
                view?.navigateToBearings()
            }
        }
    }

    override fun onDestroy() {
        // After this, every view?. call in a pending callback or coroutine is a no-op.
        view = null
    }
}
