/*
 * Declares Retrofit endpoints for the mounting and dismounting instructions of a bearing
 * designation and for their filter options, each taking the designation, a unit and a language as
 * query parameters. Filters are read by GET, while instructions are requested by POST with the
 * chosen filters as the request body. Each method returns an unexecuted Call that the caller must
 * run.
 */
package com.soltador.bearingassist.backend

import com.soltador.bearingassist.model.api.DismountInstructionsRequestData
import com.soltador.bearingassist.model.api.FiltersResponse
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.api.MountInstructionsRequestData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InstructionsApi {
    //region Mounting
    @POST("mounting/instruction")
    fun getMountingInstruction(
        @Query("designation", encoded = true) basicDesignation: String,
        @Query("unit") unit: String,
        @Query("lang") language: String,
        @Body filters: MountInstructionsRequestData
    ): Call<InstructionsResponse>

    /**
     * encoded = true puts the designation into the URL without Retrofit escaping it, so callers
     * must pass it already URL-encoded.
     */
    @GET("mounting/filters")
    fun getMountingFilters(
        @Query("designation", encoded = true) designation: String,
        @Query("unit") unit: String,
        @Query("lang") language: String
    ): Call<FiltersResponse>
    //endregion

    //region Dismounting
    @POST("dismounting/instruction")
    fun getDismountingInstruction(
        @Query("designation", encoded = true) basicDesignation: String,
        @Query("unit") unit: String,
        @Query("lang") language: String,
        @Body filters: DismountInstructionsRequestData
    ): Call<InstructionsResponse>

    @GET("dismounting/filters")
    fun getDismountingFilters(
        @Query("designation", encoded = true) designation: String,
        @Query("unit") unit: String,
        @Query("lang") language: String,
    ): Call<FiltersResponse>
    //endregion
}
