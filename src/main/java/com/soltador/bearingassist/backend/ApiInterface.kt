/*
 * Declares the HTTP endpoints as Retrofit methods in two styles: plain functions return a Call
 * that the caller enqueues or executes itself, while suspend functions return a Result, so a
 * failed request comes back as a value rather than being thrown. Bodies and responses are
 * converted by whatever converter the Retrofit instance was built with, and each annotated
 * parameter becomes one query value, path segment or body. Some endpoints appear twice, once per
 * style, so that both callback code and coroutine code can reach them.
 */
package com.soltador.bearingassist.backend

import com.soltador.bearingassist.model.api.Bearing
import com.soltador.bearingassist.model.api.BearingDescriptionResponse
import com.soltador.bearingassist.model.api.BearingSearchResponse
import com.soltador.bearingassist.model.api.CreateAssetRequestData
import com.soltador.bearingassist.model.api.CreateAssetResponse
import com.soltador.bearingassist.model.api.CreateTeamRequestData
import com.soltador.bearingassist.model.api.CreateTeamResponse
import com.soltador.bearingassist.model.api.DeleteAccountRequestParams
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.EventRequestData
import com.soltador.bearingassist.model.api.LoginRequestData
import com.soltador.bearingassist.model.api.LoginResponse
import com.soltador.bearingassist.model.api.MarketingRequestData
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.model.api.MountingResponse
import com.soltador.bearingassist.model.api.MountingsResponse
import com.soltador.bearingassist.model.api.NewPasswordRequest
import com.soltador.bearingassist.model.api.PdfResponse
import com.soltador.bearingassist.model.api.RegisterCompleteRequestData
import com.soltador.bearingassist.model.api.RegisterRequestData
import com.soltador.bearingassist.model.api.RegisterResendCodeRequestData
import com.soltador.bearingassist.model.api.RegisterResponse
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.GenericIdResponse
import com.soltador.bearingassist.model.tbd.MountingDataModel
import com.soltador.bearingassist.model.tbd.UploadPhotoParams
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit interface shared by the "User", "Bearing", "Description" and "Mounting" bindings and
 * the plain ApiModule one; each binding only calls the endpoints its host serves. Paths are
 * relative, so they resolve under the binding's base URL. Suspend functions returning Result need
 * ResultCallAdapterFactory on the Retrofit that creates the binding.
 */
interface ApiInterface {

    //region User (sso)
    /**
     * Logs in with username and password, or with a refresh token alone.
     */
    @POST("login")
    suspend fun loginInitiate(@Body data: LoginRequestData): Result<LoginResponse>

    /**
     * First step of the password reset: only the username goes out, as a query parameter;
     * forgotPasswordComplete then sends the code and the new password together in one
     * NewPasswordRequest.
     */
    @POST("password/forgot")
    fun forgotPasswordInitiate(@Query("username") email: String): Call<Unit>

    @POST("password/reset")
    fun forgotPasswordComplete(@Body data: NewPasswordRequest): Call<Unit>

    @HTTP(method = "DELETE", path = "users/me", hasBody = true)
    suspend fun deleteAccount(@Body params: DeleteAccountRequestParams): Result<Unit>

    /**
     * Creates the account; registerComplete and registerResendCode below belong to the same
     * sign-up flow and are enqueued the same way by RegisterServiceImpl.
     */
    @POST("register")
    fun registerInitiate(@Body data: RegisterRequestData): Call<RegisterResponse>

    /**
     * Unit as the Call type means the body of a success is not parsed.
     */
    @POST("register/complete")
    fun registerComplete(@Body data: RegisterCompleteRequestData): Call<Unit>

    @POST("register/resend")
    fun registerResendCode(@Body data: RegisterResendCodeRequestData): Call<Unit>
    //endregion

    //region Bearing
    @GET("bearings/search")
    fun searchBearingsBy(
        @Query("q") query: String,
        @Query("unit") unit: String,
        @Query("lang") language: String,
        @QueryMap filters: Map<String, String>
    ): Call<BearingSearchResponse>

    /**
     * Same request as searchBearingsBy; each entry of filters becomes one more query parameter
     * after q, unit and lang, and an empty map adds none.
     */
    @GET("bearings/search")
    suspend fun coroutineSearchBearingsBy(
        @Query("q") query: String,
        @Query("unit") unit: String,
        @Query("lang") language: String,
        @QueryMap filters: Map<String, String>
    ): Result<BearingSearchResponse>

    /**
     * Exactly one of ean and designation is expected; Retrofit leaves out a null query.
     */
    @GET("bearings")
    fun getBearingBy(
        @Query("ean") ean: String?,
        @Query("designation") designation: String?,
        @Query("unit") unit: String,
        @Query("lang") language: String
    ): Call<Bearing>

    /**
     * Same query as getBearingBy, but this variant parses the response into BearingModel instead
     * of Bearing, so both classes are filled from the same response JSON.
     */
    @GET("bearings")
    suspend fun asyncGetBearingBy(
        @Query("ean") ean: String?,
        @Query("designation") designation: String?,
        @Query("unit") unit: String,
        @Query("lang") language: String
    ): Result<BearingModel>

    /**
     * type and subType fill the two path segments, so type "scan" with subType "ean" posts to
     * events/scan/ean.
     */
    @POST("events/{type}/{subType}")
    fun sendEvent(
        @Path("type") type: String,
        @Path("subType") subType: String,
        @Body data: EventRequestData
    ): Call<Unit>

    @GET("assets")
    fun getAssets(): Call<List<TeamAssets>>

    @POST("assets")
    fun createAsset(@Body data: CreateAssetRequestData): Call<CreateAssetResponse>

    @POST("marketing")
    fun createMarketing(@Body data: MarketingRequestData): Call<Unit>

    @POST("teams")
    suspend fun createTeam(@Body data: CreateTeamRequestData): Result<CreateTeamResponse>

    /**
     * A null method or diameter leaves that parameter out of the URL; tolClass and unit are always
     * sent, and includeRunOut goes out as true or false.
     */
    @GET("tolerances")
    suspend fun getTolerance(
        @Query("method") method: String?,
        @Query("diameter") diameter: Double?,
        @Query("tolClass") tolClass: String,
        @Query("runOut") includeRunOut: Boolean,
        @Query("unit") unit: String
    ): Result<MeasurementTolerance>

    /**
     * Every parameter except unitSystem is nullable, and each null one is dropped from the query.
     */
    @GET("tolerances/tapered-shaft")
    suspend fun getTaperedShaftTolerance(
        @Query("method") method: String?,
        @Query("innerDiameter") innerDiameter: Double?,
        @Query("diaTotal") diaTotal: Double?,
        @Query("tolClass") tolClass: String?,
        @Query("unit") unitSystem: String
    ): Result<TaperedShaftValues>

    /**
     * Unlike the tolerance calls this returns a Call and requires method; diameter, tolClass and
     * the run-out class are left out when null.
     */
    @GET("deviations")
    fun getDeviation(
        @Query("method") method: String,
        @Query("diameter") diameter: Double?,
        @Query("tolClass") tolClass: String?,
        @Query("runOutClass") runnOut: String?,
        @Query("unit") unit: String
    ): Call<Deviation>
    //endregion

    //region Description
    @GET("descriptions")
    suspend fun getBearingDescription(
        @Query("designation") designation: String,
        @Query("lang") language: String
    ): Result<BearingDescriptionResponse>
    //endregion

    //region Mounting
    @GET("mountings")
    suspend fun getMountings(
        @Query("createdByMe") isCreatedByMe: Boolean?,
        @Query("mountingDateStart") mountingDateStart: String?,
        @Query("mountingDateEnd") mountingDateEnd: String?,
        @Query("q") searchQuery: String?,
        @Query("teams") teams: List<String>?,
        @Query("pageCount") pageCount: Int?,
        @Query("pageNext") pageNext: Int?
    ): Result<MountingsResponse>

    /**
     * A null unit sends no unit parameter.
     */
    @GET("mountings/{id}")
    suspend fun getMounting(
        @Path("id") id: String,
        @Query("unit") unit: String?
    ): Result<MountingDataModel>

    /**
     * With ResultCallAdapterFactory, a 2xx response without a body still yields success for
     * Result<Unit>.
     */
    @DELETE("mountings/{id}")
    suspend fun deleteMounting(@Path("id") id: String): Result<Unit>

    @POST("mountings")
    suspend fun createMounting(@Body data: MountingDataModel): Result<MountingResponse>

    /**
     * force is 1 to overwrite a newer version on the server, else 0.
     */
    @PUT("mountings/{id}")
    suspend fun updateMounting(
        @Body data: MountingDataModel,
        @Path("id") id: String,
        @Query("force") force: Int
    ): Result<MountingResponse>

    /**
     * Yields the id returned for the uploaded photo, wrapped in GenericIdResponse.
     */
    @POST("photos")
    suspend fun uploadPhoto(@Body params: UploadPhotoParams): Result<GenericIdResponse>

    /**
     * Sends the same UploadPhotoParams as uploadPhoto, but with PUT to an existing photo id.
     */
    @PUT("photos/{id}")
    suspend fun renamePhoto(
        @Body params: UploadPhotoParams,
        @Path("id") id: String
    ): Result<GenericIdResponse>

    /**
     * A null unit or lang is left out of the query.
     */
    @GET("mountings/{id}/pdf")
    suspend fun getPdf(
        @Path("id") id: String,
        @Query("unit") unit: String?,
        @Query("lang") lang: String?
    ): Result<PdfResponse>

    @GET("documents/{id}")
    suspend fun getDocument(@Path("id") id: String): Result<ImageModel>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Result<ResponseBody>
    //endregion
}
