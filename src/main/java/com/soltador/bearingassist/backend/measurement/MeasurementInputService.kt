/*
 * Declares the lookups behind the repository, with signatures matching the repository's. Tolerance
 * and tapered-shaft lookups suspend and return a Result, while the deviation lookup returns at
 * once and reports through a callback.
 */
package com.soltador.bearingassist.backend.measurement

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.model.api.TaperedShaftValues

interface MeasurementInputService {
    suspend fun getTolerances(
        method: String?,
        diameter: Double? = null,
        toleranceClass: String? = null
    ): Result<MeasurementTolerance>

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
