/*
 * Implements UserService by forwarding each operation to one of three injected API objects:
 * userApi for login, password reset and account deletion, bearingApi for team creation, and
 * enlightAccessApi for the invite calls. Suspend methods pass through the Result the API object
 * returns, with no mapping here. The callback methods enqueue a retrofit Call, so they return at
 * once and the outcome arrives later. enqueueForUnit turns the outcome of the bodiless calls into
 * a ResponseResult, and fetchTeamInvites does the same with its own inline callback.
 */
package com.soltador.bearingassist.backend.user

import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.EnlightAccessApi
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.AcceptTeamInvitesData
import com.soltador.bearingassist.model.api.CreateTeamRequestData
import com.soltador.bearingassist.model.api.CreateTeamResponse
import com.soltador.bearingassist.model.api.DeleteAccountRequestParams
import com.soltador.bearingassist.model.api.Invite
import com.soltador.bearingassist.model.api.InviteTeamRequestData
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.api.LoginResponse
import com.soltador.bearingassist.model.api.NewPasswordRequest
import com.soltador.bearingassist.model.api.TeamInvitesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Account and password calls go to the SSO host, team creation to the bearing API and
 * invitations to the Enlight access API.
 */
class UserServiceImpl(
    private val enlightAccessApi: EnlightAccessApi,
    private val userApi: ApiInterface,
    private val bearingApi: ApiInterface
) : UserService {

    override suspend fun login(data: LoginRequestData): Result<LoginResponse> =
        userApi.loginInitiate(data)

    override fun initiateForgotPassword(email: String, callback: (ResponseResult<Unit>) -> Unit) {
        userApi.forgotPasswordInitiate(email).enqueueForUnit(callback)
    }

    override fun completeForgotPassword(data: NewPasswordRequest, callback: (ResponseResult<Unit>) -> Unit) {
        userApi.forgotPasswordComplete(data).enqueueForUnit(callback)
    }

    /**
     * No caller input reaches this request; it sends DeleteAccountRequestParams built from its
     * default values.
     */
    override suspend fun deleteAccount(): Result<Unit> =
        userApi.deleteAccount(DeleteAccountRequestParams())

    override suspend fun createTeam(data: CreateTeamRequestData): Result<CreateTeamResponse> =
        bearingApi.createTeam(data)

    override fun inviteTeamMembers(
        teamId: String,
        data: InviteTeamRequestData,
        callback: (ResponseResult<Unit>) -> Unit
    ) {
        enlightAccessApi.inviteTeamMembers(teamId, data).enqueueForUnit(callback)
    }

    override fun fetchTeamInvites(callback: (ResponseResult<List<Invite>>) -> Unit) {
        enlightAccessApi.getTeamInvites().enqueue(object : Callback<TeamInvitesResponse> {
            override fun onResponse(call: Call<TeamInvitesResponse>, response: Response<TeamInvitesResponse>) {
                if (response.isSuccessful) {
                    // Each link of the chain may be null: a missing body, data or invites field
                    // all give Empty, while an empty list still gives Success(emptyList()).
                    val invites = response.body()?.data?.invites
                    if (invites != null) {
                        callback(ResponseResult.Success(invites))
                    } else {
                        callback(ResponseResult.Empty())
                    }
                } else {
                    // A non-2xx status such as 404 reports the HTTP reason phrase, which can be
                    // blank on HTTP/2 connections.
                    callback(ResponseResult.Error(response.message()))
                }
            }

            override fun onFailure(call: Call<TeamInvitesResponse>, t: Throwable) {
                // Network errors, cancellation and conversion failures land here; orEmpty keeps a
                // null message from reaching Error.
                callback(ResponseResult.Error(t.localizedMessage.orEmpty()))
            }
        })
    }

    override fun acceptTeamInvites(data: AcceptTeamInvitesData, callback: (ResponseResult<Unit>) -> Unit) {
        enlightAccessApi.acceptTeamInvites(data).enqueueForUnit(callback)
    }

    /**
     * Any successful status counts as Success; these calls return no body.
     */
    private fun Call<Unit>.enqueueForUnit(callback: (ResponseResult<Unit>) -> Unit) {
        // Only the status matters: a 204 with no body becomes Success(Unit), and a 401 becomes
        // Error with its reason phrase.
        enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (response.isSuccessful) {
                    callback(ResponseResult.Success(Unit))
                } else {
                    callback(ResponseResult.Error(response.message()))
                }
            }

            // Same failure mapping as fetchTeamInvites, so network errors look identical to
            // callers of every bodiless call.
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                callback(ResponseResult.Error(t.localizedMessage.orEmpty()))
            }
        })
    }
}
