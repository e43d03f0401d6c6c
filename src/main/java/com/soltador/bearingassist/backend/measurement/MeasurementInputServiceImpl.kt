/*
 * Turns measurement lookups into ApiInterface requests and adds the current unit system from
 * UnitStorage to each one. Tolerance and tapered-shaft lookups are suspending calls whose Result
 * is returned as is. The deviation lookup builds a Retrofit Call, enqueues it and turns the
 * asynchronous reply into a ResponseResult for the callback.
 */
package com.soltador.bearingassist.backend.measurement

import android.util.Log
import com.soltador.bearingassist.backend.ApiInterface
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.util.TAG
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MeasurementInputServiceImpl(
    private val unitStorage: UnitStorage,
    private val bearingApi: ApiInterface
) : MeasurementInputService {

    override suspend fun getTolerances(
        method: String?,
        diameter: Double?,
        toleranceClass: String?
    ): Result<MeasurementTolerance> {
        // A null tolerance class is sent as an empty string here. The deviation request passes it
        // on as null.
        return bearingApi.getTolerance(
            method,
            diameter = diameter,
            tolClass = toleranceClass ?: "",
            true,
            unitStorage.unitType.value
        )
    }

    override suspend fun getTaperedShaftTolerances(
        method: String?,
        innerDiameter: Double?,
        width: Double?,
        type: String?,
    ): Result<TaperedShaftValues> {
        // The width argument goes to the API's diaTotal parameter and type goes to tolClass.
        return bearingApi.getTaperedShaftTolerance(
            method,
            innerDiameter = innerDiameter,
            diaTotal = width,
            tolClass = type,
            unitSystem = unitStorage.unitType.value
        )
    }

    override fun getDeviation(
        method: String,
        diameter: Double?,
        toleranceClass: String?,
        runOutClass: String?,
        callback: (result: ResponseResult<Deviation>) -> Unit
    ) {
        val response =
            bearingApi.getDeviation(
                method,
                diameter = diameter,
                tolClass = toleranceClass,
                runnOut = runOutClass,
                unitStorage.unitType.value
            )
        // enqueue returns immediately. Retrofit later calls exactly one of onResponse or
        // onFailure, on Android's main thread by default.
        response.enqueue(object : Callback<Deviation> {
            override fun onResponse(call: Call<Deviation>, response: Response<Deviation>) {
                Log.i(TAG, "Successfully retrieved measurement deviation: $response")
                // A 2xx status with a body yields Success. A 2xx status with no body, such as a
                // 204 reply, yields Error carrying the HTTP reason phrase.
                if (response.isSuccessful) {
                    response.body()?.let {
                        callback.invoke(ResponseResult.Success(it))
                    } ?: run {
                        callback.invoke(
                            ResponseResult.Error(response.message())
                        )
                    }
                } else {
                    // Statuses outside 200–299 are reported as Empty, not Error, so the callback
                    // gets no message for, say, a 404.
                    Log.e(
                        TAG,
                        "Retrieving measurement deviation unsuccessful: ${response.message()}"
                    )
                    callback.invoke(ResponseResult.Empty())
                }
            }

            // Network errors and response-conversion errors arrive here. If the throwable has no
            // localized message, the error carries an empty string.
            override fun onFailure(call: Call<Deviation>, t: Throwable) {
                Log.e(TAG, "Failed to retrieve measurement deviation")
                callback.invoke(ResponseResult.Error(t.localizedMessage ?: ""))
            }
        })
    }
}
