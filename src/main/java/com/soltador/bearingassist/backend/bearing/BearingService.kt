package com.soltador.bearingassist.backend.bearing

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.Bearing
import com.soltador.bearingassist.model.api.BearingSearchResponse
import com.soltador.bearingassist.model.api.EventRequestData
import com.soltador.bearingassist.model.tbd.BearingModel

/**
 * Access to the bearing backend.
 */
interface BearingService {

    /**
     * Search bearings by passing the query and filters to the API.
     */
    fun search(
        query: String,
        filters: Map<String, String>,
        callback: (ResponseResult<BearingSearchResponse>) -> Unit
    )

    /**
     * Suspending form of search that reports failure through Result.
     */
    suspend fun searchCoroutine(
        query: String,
        filters: Map<String, String>,
    ): Result<BearingSearchResponse>

    /**
     * Obtain one bearing by sending EAN code or designation to the API.
     */
    fun bearing(
        identifier: String,
        searchBy: SearchType,
        callback: (ResponseResult<Bearing>) -> Unit
    )

    /**
     * Fetches several bearings in one call from a list of designations.
     */
    fun getBearings(designationList: List<String>, callback: (ResponseResult<List<Bearing>>) -> Unit)

    /**
     * Suspending single-bearing lookup returning a BearingModel instead of Bearing.
     */
    suspend fun bearingAsync(
        identifier: String,
        searchBy: SearchType,
    ): Result<BearingModel>

    /**
     * Returns the description lines for one designation.
     */
    suspend fun fetchDescription(
        designation: String
    ): Result<List<String>>

    /**
     * Type and subType are sent alongside the request body.
     */
    fun sendEvent(
        data: EventRequestData,
        type: String,
        subType: String,
        callback: (ResponseResult<Unit>) -> Unit
    )
}
