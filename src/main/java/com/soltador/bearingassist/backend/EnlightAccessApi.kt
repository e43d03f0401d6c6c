package com.soltador.bearingassist.backend

import com.soltador.bearingassist.model.api.AcceptTeamInvitesData
import com.soltador.bearingassist.model.api.InviteTeamRequestData
import com.soltador.bearingassist.model.api.TeamInvitesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface of the Enlight identity API, which holds the team nodes the user can access:
 * invitations to teams and invitations sent to others.
 */
interface EnlightAccessApi {

    /**
     * Call-based like the rest of this API; the caller enqueues it or executes it.
     */
    @GET("invites")
    fun getTeamInvites(): Call<TeamInvitesResponse>

    /**
     * nodes are the node ids of the invitations to accept.
     */
    @POST("invites/accept")
    fun acceptTeamInvites(@Body data: AcceptTeamInvitesData): Call<Unit>

    /**
     * The team goes in the path and the invited addresses in the body.
     */
    @POST("teams/{teamId}/invites")
    fun inviteTeamMembers(
        @Path("teamId") teamId: String,
        @Body data: InviteTeamRequestData
    ): Call<Unit>
}
