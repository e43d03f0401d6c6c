/*
 * Login results come in through initiateLogin, which stores the tokens in AuthorizationRepository
 * and then replaces user and teams, whose setters notify every registered data-binding callback.
 * Pending invites are cached by fetchTeamInvites and consumed by getTeamInvites and
 * acceptTeamInvites, so a fetch has to happen first or the accept sends an empty node list.
 * clearUser resets all three fields.
 */
package com.soltador.bearingassist.backend.user

import androidx.databinding.Observable
import com.soltador.bearingassist.BR
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository
import com.soltador.bearingassist.model.api.AcceptTeamInvitesData
import com.soltador.bearingassist.model.api.CreateTeamRequestData
import com.soltador.bearingassist.model.api.CreateTeamResponse
import com.soltador.bearingassist.model.api.Invite
import com.soltador.bearingassist.model.api.InviteTeamRequestData
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.api.LoginResponse
import com.soltador.bearingassist.model.api.NewPasswordRequest
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.model.api.User
import com.soltador.bearingassist.model.view.TeamInvitedViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the signed-in user and teams in memory; the tokens go to AuthorizationRepository. As an
 * Observable it notifies BR.user when the user changes and BR.teams when the teams change.
 */
class UserRepositoryImpl(
    private val userService: UserService,
    private val authRepository: AuthorizationRepository
) : UserRepository, Observable {

    /**
     * CopyOnWriteArrayList lets a callback add or remove callbacks while notifyPropertyChanged
     * iterates, without a ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<Observable.OnPropertyChangedCallback>()
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and Dispatchers.Main makes
     * the callback in acceptTeamInvites run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var user: User? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user)
        }

    private var teams: List<Team> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.teams)
        }

    /**
     * Unaccepted invites from the last successful fetch; nothing is notified when they change, so
     * screens read them through getTeamInvites.
     */
    private var invites: List<Invite> = emptyList()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    private fun notifyPropertyChanged(propertyId: Int) {
        callbacks.forEach { it.onPropertyChanged(this, propertyId) }
    }

    override fun getUser(): User? = user

    override fun getTeams(): List<Team> = teams

    override fun isLoggedIn(): Boolean = user != null

    /**
     * A user held in memory with a null or blank access token counts as logged in but not
     * authenticated.
     */
    override fun isAuthenticated(): Boolean =
        isLoggedIn() && !authRepository.getAccessToken().isNullOrBlank()

    /**
     * On failure nothing is stored and the Result is returned as is; onSuccess runs before the
     * value is returned, so the caller already finds the new user and teams in place.
     */
    override suspend fun initiateLogin(data: LoginRequestData): Result<LoginResponse> =
        userService.login(data).onSuccess { response ->
            with(response.data.tokens) {
                authRepository.setAccessToken(accessToken)
                authRepository.setIdentityToken(identityToken)
                // A refresh-token login may not return a new refresh token; the stored one stays.
                if (!refreshToken.isNullOrBlank()) authRepository.setRefreshToken(refreshToken)
            }
            // The user is set first, so observers of the teams already see who is signed in.
            user = response.userInfo.user
            teams = response.teams
        }

    override fun initiateForgotPassword(email: String, callback: (ResponseResult<Unit>) -> Unit) {
        userService.initiateForgotPassword(email, callback)
    }

    override fun completeForgotPassword(
        email: String,
        code: String,
        password: String,
        callback: (ResponseResult<Unit>) -> Unit
    ) {
        userService.completeForgotPassword(NewPasswordRequest(email, code, password), callback)
    }

    override suspend fun createTeam(name: String): Result<CreateTeamResponse> =
        userService.createTeam(CreateTeamRequestData(name))

    override fun inviteTeamMembers(
        teamId: String,
        emails: Set<String>,
        callback: (ResponseResult<Unit>) -> Unit
    ) {
        userService.inviteTeamMembers(teamId, InviteTeamRequestData(emails), callback)
    }

    override fun fetchTeamInvites(callback: (ResponseResult<List<Invite>>) -> Unit) {
        userService.fetchTeamInvites { result ->
            if (result is ResponseResult.Success) {
                // Accepted invites are dropped before caching, so a response holding only accepted
                // ones ends as Empty, just like an empty response.
                invites = result.data.filterNot { it.isAccepted() }
                callback(if (invites.isNotEmpty()) ResponseResult.Success(invites) else ResponseResult.Empty())
            } else {
                // Error and Empty results pass through unchanged and leave the previously cached
                // invites in place.
                callback(result)
            }
        }
    }

    override fun getTeamInvites(): List<TeamInvitedViewModel> =
        invites.map { TeamInvitedViewModel(it.nodeName) }

    override fun acceptTeamInvites(callback: (ResponseResult<Unit>) -> Unit) {
        userService.acceptTeamInvites(AcceptTeamInvitesData(invites.map { it.nodeId })) { result ->
            if (result !is ResponseResult.Success) {
                callback(result)
                return@acceptTeamInvites
            }
            // Cleared only after a success, so a failed accept can be retried with the same
            // invites.
            invites = emptyList()
            // The new memberships come with the tokens, so a refresh-token login loads the teams
            // before the caller moves on.
            scope.launch {
                // The callback reports the accept result whatever this login returns; with no
                // refresh token stored, no login runs at all.
                authRepository.getRefreshToken()?.let { initiateLogin(LoginRequestData(it)) }
                callback(result)
            }
        }
    }

    override suspend fun deleteAccount(): Result<Unit> = userService.deleteAccount()

    /**
     * invites has no observers and is cleared first; user and then teams notify, in the same order
     * as after a login.
     */
    override fun clearUser() {
        invites = emptyList()
        user = null
        teams = emptyList()
    }
}
