/*
 * Fetches mounting or dismounting filters from InstructionsApi through Retrofit, adding the unit
 * type currently held in UnitStorage to each request. Each call is enqueued asynchronously, and
 * its outcome becomes a ResponseResult passed to the caller's callback: a non-null body on a
 * successful response becomes Success, while HTTP errors, missing bodies and transport failures
 * become Error with a message. Only the dismounting path writes log entries.
 */
package com.soltador.bearingassist.backend.mounting_instruction_filters

import android.util.Log
import com.soltador.bearingassist.backend.InstructionsApi
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.FiltersResponse
import com.soltador.bearingassist.util.TAG
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FiltersServiceImpl(private val unitStorage: UnitStorage, private val instructionsApi: InstructionsApi): FiltersService {

    override fun getMountingFilters(basicDesignation: String, languageCode: String, callback: (ResponseResult<FiltersResponse>) -> Unit) {

        // The unit type is read when the request is built, so a later change in UnitStorage
        // affects only subsequent requests.
        instructionsApi.getMountingFilters(basicDesignation, unitStorage.unitType.value, languageCode)
            .enqueue(object : Callback<FiltersResponse> {
                override fun onResponse(call: Call<FiltersResponse>, response: Response<FiltersResponse>) {
                    when {
                        response.isSuccessful -> {
                            // A successful status can still come without a body; that case is
                            // reported as Error with a fixed text rather than as a Success holding
                            // null.
                            val filtersResponse = response.body()
                            if (filtersResponse != null) {
                                callback(ResponseResult.Success(filtersResponse))
                            }
                            else {
                                callback(ResponseResult.Error("No filter data"))
                            }
                        }
                        else -> {
                            // For a non-2xx status, the HTTP status message becomes the error
                            // text.
                            callback(ResponseResult.Error(response.message()))
                        }
                    }
                }

                override fun onFailure(call: Call<FiltersResponse>, t: Throwable) {
                    // Network failures and failures while building the request or converting the
                    // response arrive here; a missing localized message yields an empty error
                    // string.
                    callback(ResponseResult.Error(t.localizedMessage ?: ""))
                }
            })
    }

    override fun getDismountingFilters(basicDesignation: String,
                                       languageCode: String,
                                       callback: (ResponseResult<FiltersResponse>) -> Unit) {

        // Same request shape as the mounting call, sent to the dismounting endpoint with the
        // current unit type.
        instructionsApi.getDismountingFilters(basicDesignation, unitStorage.unitType.value, languageCode)
            .enqueue(object : Callback<FiltersResponse> {
                override fun onResponse(call: Call<FiltersResponse>, response: Response<FiltersResponse>) {

                    Log.i(TAG, "Successfully retrieved dismounting filters")

                    if (response.isSuccessful) {
                        val filtersResponse = response.body()
                        if (filtersResponse != null) {
                            callback(ResponseResult.Success(filtersResponse))
                        }
                        else {
                            // Unlike the mounting path, a missing body here reports the HTTP
                            // status message instead of a fixed text.
                            callback(ResponseResult.Error(response.message()))
                        }
                    }
                    else {
                        Log.e(TAG, "Retrieving dismounting filters unsuccessful: ${response.message()}")
                        callback(ResponseResult.Error(response.message()))
                    }
                }

                override fun onFailure(call: Call<FiltersResponse>, t: Throwable) {

                    Log.e(TAG, "Failed to retrieve dismounting filters")
                    // As with mounting, a throwable without a localized message is reported as an
                    // empty error string.
                    callback(ResponseResult.Error(t.localizedMessage ?: ""))
                }
            })
    }
}
