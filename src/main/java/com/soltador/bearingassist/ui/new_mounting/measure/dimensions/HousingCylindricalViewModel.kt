/*
 * Backs the housing or cylindrical measurement screen, using the measurement type read from
 * navigation arguments. It checks diameters against the repository's ranges and fetches
 * dimensional or tapered-shaft tolerances asynchronously into state flows. Callers must set the
 * "not selected" label before a tolerance fetch succeeds.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.dimensions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.ShaftType
import com.soltador.bearingassist.model.api.TaperedShaftValues
import com.soltador.bearingassist.model.api.getPath
import com.soltador.bearingassist.ui.destinations.HousingCylindricalMeasurementsDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class HousingCylindricalViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val measurementRepository: MeasurementInputRepository,
    val unitStorage: UnitStorage,
) : ViewModel() {

    /**
     * Set only by notSelectedString. Reading it first throws UninitializedPropertyAccessException.
     */
    private lateinit var notSelected: String

    var tolerances = MutableStateFlow<MeasurementTolerance?>(null)

    /**
     * True while a tolerance request is running, and reset to false on either success or failure.
     */
    var areTolerancesBlocked = MutableStateFlow(false)

    /**
     * Nav args of the housing / cylindrical measurements destination
     */
    private val args = HousingCylindricalMeasurementsDestination.argsFrom(savedStateHandle)

    val measurementType = args.measurementType

    val taperedShaftValues = MutableStateFlow<TaperedShaftValues?>(null)

    /**
     * A null diameter counts as in range. HOUSING is checked against the housing range, and every
     * other type against the cylindrical range.
     */
    fun isBoreDiameterInRange(diameter: Double?): Boolean {
        return diameter == null || if (measurementType == MeasurementType.HOUSING) {
            diameter in measurementRepository.housingDiameterRange
        } else {
            diameter in measurementRepository.cylindricalDiameterRange
        }
    }

    // Prepends the "not selected" entry to the fetched tolerance lists
    fun getDimensionalTolerance(diameter: Double?) {
        areTolerancesBlocked.value = true
        viewModelScope.launch {
            with(
                measurementRepository.getTolerances(
                    method = measurementType.value,
                    diameter = diameter
                )
            ) {
                if (isSuccess) {
                    getOrThrow().apply {
                        // The fetched lists are changed in place, so "not selected" ends up at
                        // index 0 in both the dimensional and runOut lists.
                        this.dimensional?.tolerances?.add(0, notSelected)
                        this.runOut?.tolerances?.add(
                            0,
                            notSelected
                        )
                        tolerances.value = this
                        withContext(Dispatchers.Main) {
                            areTolerancesBlocked.value = false
                        }
                    }

                }
                // On failure the tolerances are cleared to null, so the screen never keeps stale
                // values from an earlier diameter.
                if (isFailure) {
                    tolerances.value = null
                    withContext(Dispatchers.Main) {
                        areTolerancesBlocked.value = false
                    }
                }
            }
        }
    }

    /**
     * Returns the lower bound of the same range that isBoreDiameterInRange uses for this
     * measurement type.
     */
    fun getMinHousingDiameter() = with(measurementRepository)
    {
        if (measurementType == MeasurementType.HOUSING) {
            housingDiameterRange.start
        } else {
            cylindricalDiameterRange.start
        }
    }


    /**
     * Returns the inclusive upper bound. A diameter equal to it still passes
     * isBoreDiameterInRange.
     */
    fun getMaxHousingDiameter() = with(measurementRepository)
    {
        if (measurementType == MeasurementType.HOUSING) {
            housingDiameterRange.endInclusive
        } else {
            cylindricalDiameterRange.endInclusive
        }
    }

    /**
     * Unlike getDimensionalTolerance, this neither sets areTolerancesBlocked nor changes the
     * result. A failed request sets taperedShaftValues to null.
     */
    fun getTaperedShaftTolerances(innerDiameter: Double?, width: Double?) {
        viewModelScope.launch {
            with(
                measurementRepository.getTaperedShaftTolerances(
                    method = getPath(measurementType),
                    innerDiameter = innerDiameter,
                    width = width,
                    type = ShaftType.TAPERED.value
                )
            ) {
                if (isSuccess) {
                    taperedShaftValues.value = getOrThrow()
                }
                if (isFailure) {
                    taperedShaftValues.value = null
                }
            }
        }
    }

    /**
     * Call this before getDimensionalTolerance so the prepended entry is available.
     */
    fun notSelectedString(initialValue: String) {
        notSelected = initialValue
    }
}
