/*
 * Keeps the state for a cylindrical housing measurement screen. The measurement type comes from
 * navigation arguments. Each getDeviation call sends a path derived from that type, plus the given
 * dimensions, to the repository. The callback then replaces the Compose-observed deviation with
 * the result.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.model.api.getPath
import com.soltador.bearingassist.model.tbd.Dimensions
import com.soltador.bearingassist.ui.destinations.HousingCylindricalMeasurementsDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class HousingCylindricalMeasurementsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val measurementRepository: MeasurementInputRepository,
    val unitStorage: UnitStorage
) : ViewModel() {
    /**
     * Reads the typed navigation arguments for this destination, so the measurement type is fixed
     * for the ViewModel's lifetime.
     */
    private val args: MeasurementNavArgs = HousingCylindricalMeasurementsDestination.argsFrom(savedStateHandle)
    val measurementType: MeasurementType = args.measurementType
    /**
     * Stays null until a lookup succeeds; Compose recomposes readers whenever the callback assigns
     * it.
     */
    var deviation by mutableStateOf<Deviation?>(null)

    val taperedShaftValues = MutableStateFlow<TaperedShaftValues?>(null)

    fun getDeviation(dimensions: Dimensions) {
        val path = getPath(measurementType)
        // A missing diameter is still sent, as 0.0, rather than skipping the request.
        val diameter = dimensions.diameter ?: 0.0

        measurementRepository.getDeviation(
            path,
            diameter,
            dimensions.dimensionalClass,
            dimensions.runoutClass,
        ) {
            // Empty and Error both reset deviation to null, so a failed lookup clears any earlier
            // result.
            deviation = when (it) {
                is ResponseResult.Success -> it.data
                is ResponseResult.Empty -> null
                is ResponseResult.Error -> null
            }
        }
    }
}
