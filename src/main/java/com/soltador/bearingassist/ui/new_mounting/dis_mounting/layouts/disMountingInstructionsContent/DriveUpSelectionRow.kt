/*
 * Maps an instruction type to a localized title and formats its value, then hands both to a
 * calculations row whose content description is built from the type.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.disMountingInstructionsContent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.view.InstructionType
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.CalculationsRow

/**
 * One drive-up choice in the instructions summary: its name on the left, the chosen value (with
 * its unit, when given) on the right.
 */
@Composable
fun DriveUpSelectionRow(
    currentInstructionType: InstructionType,
    value: String,
    suffix: String? = null,
    style: TextStyle,
) {
    // Four types have localized titles; any other type shows its value property as it is.
    val title = when (currentInstructionType) {
        InstructionType.PREVIOUS_MOUNTINGS -> stringResource(R.string.previous_mountings)
        InstructionType.CLEARANCE_REDUCTION -> stringResource(R.string.clearance_reduction)
        InstructionType.SHAFT_MATERIAL -> stringResource(R.string.shaft_material)
        InstructionType.BORE_DIAMETER -> stringResource(R.string.bore_diameter)
        else -> currentInstructionType.value
    }
    val shownValue = when {
        // Clearance reduction is formatted by its string resource, and any suffix passed in is
        // ignored.
        currentInstructionType == InstructionType.CLEARANCE_REDUCTION ->
            stringResource(R.string.clearance_reduction_value, value)
        suffix != null -> "$value $suffix"
        else -> value
    }
    // The description uses the lowercased enum name, e.g. BORE_DIAMETER gives
    // drive_up_bore_diameter.
    CalculationsRow(
        newContentDescription = "drive_up_" + currentInstructionType.name.lowercase(),
        typeStyle = style,
        measurementStyle = style,
        left = title,
        right = shownValue,
    )
}
