/*
 * Reads the mounting model for the selected position and step from the shared mounting
 * composition, and shows its five measured values as decimal inputs. Each input writes back
 * through updateDismounting, replacing the measured values with an edited copy. The order of the
 * field list decides which inputs allow negatives and which are lengths in the user's unit.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.util.convertToDouble

/**
 * The values measured while mounting the selected position: temperature, clearance before and
 * after, drive-up start pressure and distance. They are stored in the position's mounting model
 * and can be changed only while the report is edited.
 */
@Composable
fun MeasuredValues(
    modifier: Modifier = Modifier,
    model: DisMountingViewModel,
    isQuestionnaireSubmitted: ReportState,
) {
    // Recomposes whenever the shared data model emits, so the inputs show the stored values.
    val dataModel by LocalMountingComposition.current.dataModel.collectAsStateWithLifecycle()
    // The position index and step come from the view model, so these values follow the selected
    // card.
    val values = dataModel.getCurrentDismountingModelByIndex(
        model.selectedPositionIndex.intValue, model.mountingStep
    ).measuredValues
    val enabled = isQuestionnaireSubmitted == ReportState.EDIT

    // Numbers are widened to Double, other input goes through convertToDouble as text, and null
    // stays null, so clearing a field stores null; for example, an Int 40 becomes 40.0.
    fun update(block: DisMountingModel.MeasuredValues.(Double?) -> Unit): (Any?) -> Unit = { input ->
        val value = (input as? Number)?.toDouble() ?: input?.toString()?.convertToDouble()
        model.updateDismounting { it.measuredValues = it.measuredValues.copy().apply { block(value) } }
    }

    // With an abbreviation of mm, the labels end in " (mm)".
    val lengthUnit = " (" + model.unitStorage.lengthAbbreviation + ")"
    // Order is relied on below: index 0 is the temperature, the only value that may be negative,
    // and indexes 1, 2 and 4 are lengths.
    val fields = listOf(
        Triple(stringResource(R.string.mounting_temperature), values.mountingTemperature, update { mountingTemperature = it }),
        Triple(stringResource(R.string.clearance_before_mounting) + lengthUnit, values.clearanceBeforeMounting, update { clearanceBeforeMounting = it }),
        Triple(stringResource(R.string.clearance_after_mounting) + lengthUnit, values.clearanceAfterMounting, update { clearanceAfterMounting = it }),
        Triple(stringResource(R.string.report_mounting_value_driveup_start_pressure), values.driveUpStartPressure, update { driveUpStartPressure = it }),
        Triple(stringResource(R.string.report_mounting_value_driveup_distance) + lengthUnit, values.driveUpDistance, update { driveUpDistance = it }),
    )

    CardLayout(modifier = modifier, label = stringResource(R.string.measured_values_title), enabled = enabled) {
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small))) {
            fields.forEachIndexed { index, (label, value, onChange) ->
                DecimalInput(
                    label = label,
                    input = value,
                    lastElement = index == fields.lastIndex,
                    allowNegatives = index == 0,
                    isLengthMeasurement = index == 2 || index == 1 || index == 4,
                    enabled = enabled,
                    unitStorage = model.unitStorage,
                    onInputChange = onChange,
                )
            }
        }
    }
}
