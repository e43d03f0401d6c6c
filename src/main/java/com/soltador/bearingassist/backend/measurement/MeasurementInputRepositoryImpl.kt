/*
 * Implements the repository by handing every lookup to MeasurementInputService and by choosing the
 * diameter ranges from the unit setting in UnitStorage. Both range properties are computed
 * getters, so each read follows the current unit type rather than the one in effect at
 * construction. The suspending lookups return the service's Result unchanged. getDeviation wraps
 * each ResponseResult case in a new instance before giving it to the caller's callback.
 */
package com.soltador.bearingassist.backend.measurement

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.UnitType

internal class MeasurementInputRepositoryImpl(
    private val service: MeasurementInputService,
    private val unitStorage: UnitStorage
) : MeasurementInputRepository {

    override val housingDiameterRange: ClosedFloatingPointRange<Double>
        get() {
            // There is no else branch, so this when must cover every UnitType. Adding a unit type
            // means a matching range has to be added here and in cylindricalDiameterRange, or the
            // code will not compile.
            return when (unitStorage.unitType) {
                UnitType.IMPERIAL -> Constants.DIAMETER_HOUSING_IMPERIAL
                UnitType.METRIC -> Constants.DIAMETER_HOUSING_METRIC
            }
        }

    override val cylindricalDiameterRange: ClosedFloatingPointRange<Double>
        get() {
            return when (unitStorage.unitType) {
                UnitType.IMPERIAL -> Constants.DIAMETER_CYLINDRICAL_IMPERIAL
                UnitType.METRIC -> Constants.DIAMETER_CYLINDRICAL_METRIC
            }
        }

    override suspend fun getTolerances(
        method: String?,
        diameter: Double?,
        toleranceClass: String?
    ): Result<MeasurementTolerance> {
        return service.getTolerances(method, diameter, toleranceClass)
    }

    override suspend fun getTaperedShaftTolerances(
        method: String?,
        innerDiameter: Double?,
        width: Double?,
        type: String?,
    ): Result<TaperedShaftValues> {
        return service.getTaperedShaftTolerances(method, innerDiameter, width, type)
    }

    override fun getDeviation(
        method: String,
        diameter: Double?,
        toleranceClass: String?,
        runOutClass: String?,
        callback: (result: ResponseResult<Deviation>) -> Unit
    ) {
        // The repository adds no unit handling of its own; the service reads the unit type from
        // UnitStorage itself.
        service.getDeviation(method, diameter, toleranceClass, runOutClass) {
            // Each case becomes a new result of the same kind with the same data or message.
            // Callers therefore see Success, Empty or Error exactly as the service reported it.
            when (it) {
                is ResponseResult.Success -> callback.invoke(
                    ResponseResult.Success(it.data)
                )

                is ResponseResult.Empty -> callback.invoke(
                    ResponseResult.Empty()
                )

                is ResponseResult.Error -> callback.invoke(
                    ResponseResult.Error(it.message)
                )
            }
        }
    }
}
