/*
 * Declares the account, password-reset and team operations the app calls, without fixing which
 * backend serves each. Suspend methods carry failure inside the returned Result, while the others
 * report through a callback, so a caller picks its style per operation rather than per service.
 */
package com.soltador.bearingassist.backend.user

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.AcceptTeamInvitesData
import com.soltador.bearingassist.model.api.CreateTeamRequestData
import com.soltador.bearingassist.model.api.CreateTeamResponse
import com.soltador.bearingassist.model.api.Invite
import com.soltador.bearingassist.model.api.InviteTeamRequestData
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.api.LoginResponse
import com.soltador.bearingassist.model.api.NewPasswordRequest

/**
 * Account, password and team calls; callback variants report exactly one ResponseResult,
 * suspend variants return a Result instead of throwing.
 */
interface UserService {

    suspend fun login(data: LoginRequestData): Result<LoginResponse>

    fun initiateForgotPassword(email: String, callback: (ResponseResult<Unit>) -> Unit)

    fun completeForgotPassword(data: NewPasswordRequest, callback: (ResponseResult<Unit>) -> Unit)

    suspend fun deleteAccount(): Result<Unit>

    suspend fun createTeam(data: CreateTeamRequestData): Result<CreateTeamResponse>

    fun inviteTeamMembers(
        teamId: String,
        data: InviteTeamRequestData,
        callback: (ResponseResult<Unit>) -> Unit
    )

    /**
     * In UserServiceImpl the callback gets Success with the list, Empty when the response carries
     * no invites, or Error.
     */
    fun fetchTeamInvites(callback: (ResponseResult<List<Invite>>) -> Unit)

    fun acceptTeamInvites(data: AcceptTeamInvitesData, callback: (ResponseResult<Unit>) -> Unit)
}
