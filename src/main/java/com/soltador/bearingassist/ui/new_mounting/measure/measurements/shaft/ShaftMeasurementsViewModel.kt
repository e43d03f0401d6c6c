/*
 * Drives the shaft measurement screen: it reads the measurement type from the navigation
 * arguments, and once the screen passes in the mounting composition, it takes the current bearing
 * position's measure data and requests tapered shaft tolerances from the repository. The result is
 * published through a state flow that holds null until a lookup succeeds.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.ShaftType
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.model.api.getPath
import com.soltador.bearingassist.model.tbd.MeasureModel
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.destinations.HousingCylindricalMeasurementsDestination
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.MeasurementNavArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShaftMeasurementsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val unitStorage: UnitStorage,
    val measurementRepository: MeasurementInputRepository
) : ViewModel() {

    private val args: MeasurementNavArgs = HousingCylindricalMeasurementsDestination.argsFrom(savedStateHandle)
    val measurementType: MeasurementType = args.measurementType
    /**
     * This is assigned only in loadComposition, so reading it before that call throws because it
     * is lateinit.
     */
    lateinit var mountingComposition: MountingCompositionLocal
    private var selectedPositionIndex: Int = 0
    val taperedShaftValues = MutableStateFlow<TaperedShaftValues?>(null)

    /**
     * The call runs in viewModelScope, so it is cancelled with the ViewModel. A successful result
     * replaces the flow value, and any exception resets it to null, so old tolerances are not kept
     * after a failed request.
     */
    private fun getTaperedShaftTolerances(method: String, Di: Double?, width: Double?, inchLmm: String) {
        viewModelScope.launch {
            val result = measurementRepository.getTaperedShaftTolerances(method, Di, width, inchLmm)
            if(result.isSuccess) {
                taperedShaftValues.value = result.getOrNull()
            }

            if(result.exceptionOrNull() != null) {
                taperedShaftValues.value = null
            }
        }
    }

    fun loadComposition(composition: MountingCompositionLocal) {
        this.mountingComposition = composition
        val current =
            composition.dataModel.value.getCurrentBearingPositionByIndex(composition.selectedPositionIndex.value)
        // This cast assumes the active metadata for the MEASURE step is a MeasureModel, and any
        // other type makes it throw.
        var measureModel: MeasureModel = current.activeMetadata(MountingStep.MEASURE) as MeasureModel

        // The diameter and width come from the tapered shaft dimensions and may be null; the
        // measurement type's path and the tapered shaft type are passed as strings.
        getTaperedShaftTolerances(measurementType.getPath(), measureModel.shaft.tapered.dimensions.innerDiameter, measureModel.shaft.tapered.dimensions.widthB, ShaftType.TAPERED.value)
    }
}
