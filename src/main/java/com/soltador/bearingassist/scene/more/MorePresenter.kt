/*
 * Drives the "More" screen by turning user taps and repository results into view states, and the
 * viewState setter sends each state to the matching view call. start() resets to Vanilla. If a
 * stored user exists, it then shows the profile and any cached teams, and logs in again with the
 * refresh token in a coroutine before reading the teams back on the main thread. Log-out and
 * account deletion both clear the stored user, the tokens and the default team before the view
 * switches to its logged-out look. Coroutines launched here run on Dispatchers.IO under the
 * presenter's own Job, and each view update after a network call switches to Dispatchers.Main.
 */
package com.soltador.bearingassist.scene.more

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.api.toProfileInfoViewModel
import com.soltador.bearingassist.scene.BaseViewState
import com.soltador.bearingassist.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MorePresenter(
    private val userRepo: UserRepository,
    private val authRepo: AuthorizationRepository
) : MoreContract.Presenter(), CoroutineScope {

    private val job = Job()
    /**
     * Code inside launch in this class starts on the IO dispatcher, so anything that touches the
     * view must wrap itself in withContext(Dispatchers.Main).
     */
    override val coroutineContext = job + Dispatchers.IO

    init {
        // The safe call skips registration when view() returns null at construction.
        view()?.presenter = this
    }

    override fun start() {
        viewState = BaseViewState.Vanilla
        checkLoggedInStatus()
    }

    override var viewState: BaseViewState
        get() = super.viewState
        set(value) {
            // The state is stored before the view is told, so a view callback that reads viewState
            // sees the new value.
            super.viewState = value
            when (value) {
                // API viewState changes
                is MoreViewState.LoggedIn -> {
                    view()?.hideLoadingState()
                    view()?.showLoggedInState(true)
                    view()?.showProfileInfo(value.profileInfo)
                    view()?.logOutFromTabs(false)
                }
                is MoreViewState.TeamsFetched -> {
                    view()?.hideLoadingState()
                    view()?.populateTeams(value.teams)
                }
                is MoreViewState.ErrorFetchingTeams -> {
                    view()?.hideLoadingState()
                    view()?.showErrorFetchingTeams()
                }
                is MoreViewState.EmptyTeams -> {
                    view()?.hideLoadingState()
                    view()?.showEmptyTeams()
                }

                // User viewState changes
                MoreViewState.LogInClicked -> view()?.launchLogInFlow()
                MoreViewState.LogOutClicked -> view()?.showLogOutConfirmationDialog()
                MoreViewState.ContactUs -> view()?.launchExternalLink(R.string.profile_support_option_contact_us_url)
                MoreViewState.DetectFakeProducts -> view()?.launchExternalLink(R.string.learn_more_url)
                MoreViewState.TermsAndConditions -> view()?.launchExternalLink(R.string.profile_legal_option_terms_conditions_url)
                MoreViewState.PrivacyPolicy -> view()?.launchPrivacyPolicy()
                MoreViewState.Settings -> view()?.navigateToSettings()
                is MoreViewState.TeamDetails -> view()?.launchTeamDetails(value.team)
                MoreViewState.CreateNewTeam -> view()?.launchCreateNewTeamFlow()
                MoreViewState.CreateAccount -> view()?.launchCreateAccountFlow()
                MoreViewState.LogOut -> logOut()
                // Reuses the same logged-out view changes as LogOut, then adds the deletion toast.
                MoreViewState.AccountDeleted -> { logOut(); view()?.displayDeletionToast()}
                MoreViewState.DeleteAccountModalShown -> view()?.showDeleteAccountModal()
                MoreViewState.DeleteAccountModalHidden -> view()?.hideDeleteAccountModal()
                MoreViewState.ManageTeams -> view()?.launchManageTeamsFlow()

                // View viewState changes
                is BaseViewState.Error -> view()?.showErrorState(value.message)
                else -> { /* Do nothing */
                }
            }
        }

    override fun createAccountClicked() {
        viewState = MoreViewState.CreateAccount
    }

    override fun manageTeamsClicked() {
        viewState = MoreViewState.ManageTeams
    }

    override fun logInClicked() {
        viewState = MoreViewState.LogInClicked

        // Logged after the state change, tagged with the MORE page and marked as not a
        // call-to-action tap.
        Firebase.analytics.logEvent("login") {
            param(
                "page",
                Constants.Companion.Params.Page.MORE.value
            )
            param("is_cta", "false")
        }
    }

    override fun contactUsClicked() {
        viewState = MoreViewState.ContactUs
    }

    override fun detectFakeProductsClicked() {
        viewState = MoreViewState.DetectFakeProducts
    }

    override fun termsAndConditionsClicked() {
        viewState = MoreViewState.TermsAndConditions
    }

    override fun privacyPolicyClicked() {
        viewState = MoreViewState.PrivacyPolicy
    }

    override fun settingsClicked() {
        viewState = MoreViewState.Settings
    }

    override fun teamClicked(team: Team) {
        viewState = MoreViewState.TeamDetails(team)
    }

    override fun createTeamClicked() {
        viewState = MoreViewState.CreateNewTeam
    }

    override fun refresh() {
        assessTeamsState()
    }

    /**
     * This is a suspend function, so the repository call runs in the caller's context and only the
     * view work is moved to Main. On success, deletionConfirmed clears the credentials and sets
     * AccountDeleted. On failure with a null message, only the loading indicator is hidden and no
     * error state is set.
     */
    override suspend fun deleteAccount() {
        withContext(Dispatchers.Main) {
            view()?.showLoadingState()
        }

        val response = userRepo.deleteAccount()
        response.onSuccess {
            withContext(Dispatchers.Main) {
                view()?.hideLoadingState()
                deletionConfirmed()
            }
        }

        response.onFailure {
            withContext(Dispatchers.Main) {
                view()?.hideLoadingState()
                it.message?.let { message -> viewState = BaseViewState.Error(message)}
            }
        }
    }

    override fun hideDeletAccountDialogFragment() {
        viewState = MoreViewState.DeleteAccountModalHidden
    }

    override fun showDeletAccountDialogFragment() {
        viewState = MoreViewState.DeleteAccountModalShown
    }

    override fun tryAgainClicked() {
        refreshIdentityToken()
    }

    override fun logOutClicked() {
        viewState = MoreViewState.LogOutClicked
    }

    /**
     * Credentials are cleared before the state is set, so the view reacts after storage is already
     * empty.
     */
    override fun deletionConfirmed() {
        clearUserAuthentication()
        viewState = MoreViewState.AccountDeleted
    }

    override fun logOutConfirmed() {
        clearUserAuthentication()
        viewState = MoreViewState.LogOut
    }

    private fun clearUserAuthentication() {
        userRepo.clearUser()
        authRepo.clearTokens()
        view()?.clearDefaultTeam()
    }

    private fun checkLoggedInStatus() {
        val user = userRepo.getUser()

        if (user != null) {
            viewState = MoreViewState.LoggedIn(user.toProfileInfoViewModel())

            // Cached teams mean the refresh runs silently, with no Loading or error state. With no
            // cached teams, it runs with Loading shown and reports failure as ErrorFetchingTeams.
            if (!assessTeamsState()) refreshIdentityToken() else refreshIdentityToken(false)
        } else {
            viewState = BaseViewState.Vanilla
        }
    }

    // Returns whether the user has any teams
    fun assessTeamsState(displayCreate: Boolean = false): Boolean {
        // An empty list returns false. With displayCreate false, the state then stays unchanged
        // and the view keeps what it was last showing.
        val teamsFound = userRepo.getTeams().isNotEmpty()
        if (teamsFound) {
            viewState = MoreViewState.TeamsFetched(userRepo.getTeams())
        } else {
            // Only the successful re-login path passes true, so EmptyTeams appears only after a
            // login finds no teams, never from refresh() or start().
            if (displayCreate) viewState = MoreViewState.EmptyTeams
        }

        return teamsFound
    }

    private fun refreshIdentityToken(handleErrors: Boolean = true) {
        // When handleErrors is false, Loading is not set, a missing token returns quietly, and a
        // failed login is ignored.
        if (handleErrors) viewState = BaseViewState.Loading
        launch {
            val token = authRepo.getRefreshToken()
            if (token == null) {
                // A missing refresh token means no re-login is possible, so the Loading set above
                // is replaced by Vanilla.
                if (handleErrors) withContext(Dispatchers.Main) { viewState = BaseViewState.Vanilla }
                return@launch
            }

            val response = userRepo.initiateLogin(
                LoginRequestData(
                    refreshToken = token
                )
            )

            response.onSuccess {
                withContext(Dispatchers.Main) {
                    // The login response value is not read. Teams are read back from userRepo
                    // after the call completes.
                    assessTeamsState(displayCreate = true)
                }
            }.onFailure {
                if (handleErrors) withContext(Dispatchers.Main) { viewState = MoreViewState.ErrorFetchingTeams }
            }
        }
    }

    /**
     * Only the view changes here. Stored user data and tokens are cleared earlier by
     * clearUserAuthentication, through logOutConfirmed or deletionConfirmed.
     */
    private fun logOut() {
        view()?.hideLoadingState()
        view()?.showLoggedInState(false)
        view()?.logOutFromTabs(true)
    }
}
