/*
 * Holds the mounting screen's shared state as observable flows, and every update method funnels
 * into updateDataModel, which assigns the result of updateProperty back to dataModel. The helpers
 * narrow the target in layers: updateHousing, updateShaft and updateBlueCheck run inside
 * updateMeasurement. That method edits the MEASURE metadata of the position at
 * selectedPositionIndex, going through updatePositionAtIndex. Set selectedPositionIndex before
 * calling the measurement helpers, because they read its current value.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.model.view.MountingStep
import kotlinx.coroutines.flow.MutableStateFlow

class MountingCompositionLocal {

    val dataModel = MutableStateFlow(MountingDataModel())
    val reportState = MutableStateFlow(ReportState.EDIT)
    val userId = MutableStateFlow<String?>(null)
    val authenticated: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val hasEditPermission: Boolean
        get() {
            val currentUserId = userId.value
            // A null userId always gives false, whatever the permission list holds.
            return currentUserId != null && dataModel.value.information.shareOptions
                .editPermissions.contains(currentUserId)
        }

    val hasVanillaData: Boolean
        get() = authenticated.value && dataModel.value.positions.isEmpty()

    fun updateDataModel(block: MountingDataModel.() -> Unit) {
        dataModel.value = dataModel.value.updateProperty { block(this) }
    }


    fun updateDismountingAtIndex(
        index: Int,
        step: MountingStep,
        block: (DisMountingModel) -> Unit
    ) {
        // Check if the provided step is MEASURE and if so, return early
        if (step == MountingStep.MEASURE) return

        // MEASURE metadata is read as a MeasureModel elsewhere, so that step is kept out of the
        // DisMountingModel cast here.
        updatePositionAtIndex(index) { position ->
            val disMounting = position.metadata[step] as DisMountingModel
            block(disMounting)
        }
    }

    fun updateMeasurement(block: MeasureModel.() -> Unit) {
        // Reads the selected index when called, so changing the selection redirects all later
        // housing, shaft and blue-check edits.
        updatePositionAtIndex(selectedPositionIndex.value) { position ->
            val measure = position.metadata[MountingStep.MEASURE] as MeasureModel
            block(measure)
        }
    }

    fun updateHousing(block: HousingModel.() -> Unit) {
        updateMeasurement {
            val housing = this.housing
            block(housing)
        }
    }

    fun updateShaft(block: ShaftModel.() -> Unit) {
        updateMeasurement {
            val shaft = this.shaft
            block(shaft)
        }
    }

    fun updateBlueCheck(block: BlueCheckModel.() -> Unit) {
        updateMeasurement {
            val blue = this.blueCheck
            block(blue)
        }
    }

    private fun updatePositionAtIndex(
        index: Int,
        block: (BearingPositionModel) -> Unit
    ) {
        updateDataModel {
            // No bounds check is made, so index must point at an existing position.
            val position = positions[index]
            block(position)
        }
    }

    fun setSelectedPositionIndex(newIndex: Int) {
        selectedPositionIndex.value = newIndex
    }

    val selectedPositionIndex = MutableStateFlow(0)

    fun updateHousingPositionLines(positionIndex: Int, lineIndex: Int, newLineInput: Double?) {
        updateHousing { val housingModel = this
            val positions = housingModel.measurements.positions
            // The entry is replaced by a clone whose lines is a fresh ArrayList copy, and the
            // value is set on that copy. For example, lines [1.0, 2.0, 3.0] with lineIndex 2 and
            // null gives [1.0, 2.0, null]. ArrayList.set does not grow the list, so lineIndex must
            // be below its size.
            positions[positionIndex] = positions[positionIndex].clone().apply {
                val lineCopy = lines.clone() as ArrayList<Double?>
                lineCopy[lineIndex] = newLineInput
                this.lines = lineCopy
            }
        }
    }

    fun updateShaftPositionLines(positionIndex: Int, lineIndex: Int, newLineInput: Double?) {
        updateShaft { val shaftModel = this
            val positions = shaftModel.cylindrical.measurements.positions
            // Same copy-and-replace as the housing version, but on the shaft's cylindrical
            // measurements.
            positions[positionIndex] = positions[positionIndex].clone().apply {
                val lineCopy = lines.clone() as ArrayList<Double?>
                lineCopy[lineIndex] = newLineInput
                lines = lineCopy
            }
        }
    }
}
