package com.soltador.bearingassist.backend.user

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.CreateTeamResponse
import com.soltador.bearingassist.model.api.Invite
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.api.LoginResponse
import com.soltador.bearingassist.model.api.User
import com.soltador.bearingassist.model.view.TeamInvitedViewModel

/**
 * Holds the signed-in user and their teams, which a login fills and clearUser empties.
 */
interface UserRepository : UserDataSource {

    /**
     * Null while signed out, which includes before the first login of the process.
     */
    fun getUser(): User?

    /**
     * Logged in with a token that the APIs accept.
     */
    fun isAuthenticated(): Boolean

    /**
     * Logs in with credentials or a refresh token and stores the tokens, user and teams it
     * returns.
     */
    suspend fun initiateLogin(data: LoginRequestData): Result<LoginResponse>

    /**
     * Starts the reset; completeForgotPassword then needs the code issued for this email.
     */
    fun initiateForgotPassword(email: String, callback: (ResponseResult<Unit>) -> Unit)

    fun completeForgotPassword(
        email: String,
        code: String,
        password: String,
        callback: (ResponseResult<Unit>) -> Unit
    )

    /**
     * Only creates the team; the teams list here does not change.
     */
    suspend fun createTeam(name: String): Result<CreateTeamResponse>

    fun inviteTeamMembers(teamId: String, emails: Set<String>, callback: (ResponseResult<Unit>) -> Unit)

    /**
     * Success only when invitations are pending; they are kept for getTeamInvites and
     * acceptTeamInvites.
     */
    fun fetchTeamInvites(callback: (ResponseResult<List<Invite>>) -> Unit)

    /**
     * Names of the invitations kept by the last successful fetchTeamInvites; empty before that or
     * after accepting.
     */
    fun getTeamInvites(): List<TeamInvitedViewModel>

    /**
     * Accepts every pending invitation fetched before.
     */
    fun acceptTeamInvites(callback: (ResponseResult<Unit>) -> Unit)

    /**
     * Does not clear the local state; call clearUser for that.
     */
    suspend fun deleteAccount(): Result<Unit>

    /**
     * Empties the user, the teams and the pending invitations.
     */
    fun clearUser()
}
