/*
 * Fetches mounting and dismounting instructions for a bearing designation from the remote
 * instructions API and passes the outcome to a callback supplied by the caller. Each request
 * combines the designation, language and configuration with the unit type currently held in the
 * unit storage, so the unit system set at call time decides the units of the reply. Calls are
 * queued asynchronously through Retrofit. The methods return at once, and the callback runs later
 * with either a Success holding the parsed response or an Error holding a message.
 */
package com.soltador.bearingassist.backend.instructions

import android.util.Log
import com.soltador.bearingassist.backend.InstructionsApi
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.DismountInstructionsRequestData
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.model.api.MountInstructionsRequestData
import com.soltador.bearingassist.util.getTAG
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstructionsServiceImpl(
    private val unitStorage: UnitStorage,
    private val instructionsApi: InstructionsApi
) : InstructionsService {

    override fun getMountInstructions(
        basicDesignation: String,
        languageCode: String,
        configuration: MountInstructionsRequestData,
        callback: (ResponseResult<InstructionsResponse>) -> Unit
    ) {
        // The unit type is read once, when the request is built, so changing the stored unit
        // afterwards does not alter this request.
        val request = instructionsApi.getMountingInstruction(basicDesignation, unitStorage.unitType.value, languageCode, configuration)

        request.enqueue(object : Callback<InstructionsResponse> {
            override fun onResponse(call: Call<InstructionsResponse>, response: Response<InstructionsResponse>) {
                // A 2xx status with no body is reported as an Error with a fixed message instead
                // of a Success, so callers never receive a null payload.
                if (response.isSuccessful) {
                    response.body()?.let { callback(ResponseResult.Success(it)) }
                        ?: callback(ResponseResult.Error("No filter data"))
                } else {
                    // For a non-2xx status, the HTTP reason phrase becomes the error text.
                    callback(ResponseResult.Error(response.message()))
                }
            }

            // Network and conversion failures arrive here. A throwable with no localized message
            // produces an Error with empty text.
            override fun onFailure(call: Call<InstructionsResponse>, t: Throwable) {
                callback(ResponseResult.Error(t.localizedMessage ?: ""))
            }
        })
    }

    override fun getDismountInstructions(
        basicDesignation: String,
        languageCode: String,
        configuration: DismountInstructionsRequestData,
        callback: (ResponseResult<InstructionsResponse>) -> Unit
    ) {
        val request = instructionsApi.getDismountingInstruction(basicDesignation, unitStorage.unitType.value, languageCode, configuration)

        request.enqueue(object : Callback<InstructionsResponse> {
            override fun onResponse(call: Call<InstructionsResponse>, response: Response<InstructionsResponse>) {
                Log.i(getTAG(this), "Successfully retrieved dismount instructions: $response")
                if(response.isSuccessful) {
                    // Unlike the mount path, a 2xx response with no body reports the HTTP reason
                    // phrase as the error, not a fixed message.
                    response.body()?.let { callback(ResponseResult.Success(it)) }
                        ?: callback(ResponseResult.Error(response.message()))
                } else {
                    Log.e(getTAG(this), "Retrieving dismount instructions unsuccessful: ${response.message()}")
                    callback(ResponseResult.Error(response.message()))
                }
            }

            override fun onFailure(call: Call<InstructionsResponse>, t: Throwable) {
                Log.e(getTAG(this), "Failed to retrieve dismount instructions")
                callback(ResponseResult.Error(t.localizedMessage ?: ""))
            }
        })
    }
}
