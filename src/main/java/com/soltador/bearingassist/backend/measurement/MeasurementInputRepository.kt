/*
 * Declares the measurement-input operations the app calls. It exposes two diameter ranges that
 * depend on the unit setting and two suspending lookups that return a Kotlin Result. It also has a
 * deviation lookup that does not suspend and reports through a callback instead.
 */
package com.soltador.bearingassist.backend.measurement

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.model.api.TaperedShaftValues

interface MeasurementInputRepository {
    val cylindricalDiameterRange: ClosedFloatingPointRange<Double>
    val housingDiameterRange: ClosedFloatingPointRange<Double>

    /**
     * The defaults let a caller pass only method, which leaves diameter and tolerance class null.
     */
    suspend fun getTolerances(
        method: String?,
        diameter: Double? = null,
        toleranceClass: String? = null
    ): Result<MeasurementTolerance>

    /**
     * Returns at once; the outcome arrives later as a ResponseResult passed to callback.
     */
    fun getDeviation(
        method: String,
        diameter: Double?,
        toleranceClass: String?,
        runOutClass: String?,
        callback: (result: ResponseResult<Deviation>) -> Unit
    )

    suspend fun getTaperedShaftTolerances(
        method: String?,
        innerDiameter: Double?,
        width: Double?,
        type: String?
    ): Result<TaperedShaftValues>
}
