/*
 * Renders a decimal input for the bore diameter. It shows the value stored in the model's driveUp
 * map under BORE_DIAMETER and forwards each non-null edit to the caller's callback. The label and
 * number handling both come from the view model's unitStorage.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.view.InstructionType
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.shared.DecimalInput

@Composable
fun BoreDiameterField(
    disMountingViewModel: DisMountingViewModel,
    activeMetadata: DisMountingModel,
    enabled: Boolean,
    onBoreDiameterChange: (Any) -> Unit
) {
    // The test tag and semantics description give UI tests two ways to find this field.
    val modifier = Modifier
        .testTag("if_bore_diameter")
        .semantics(properties = BoreDiameterDescription)
    // The label is the resource text followed by the length abbreviation in parentheses.
    val heading = stringResource(R.string.bore_diameter) + " (" + disMountingViewModel.unitStorage.lengthAbbreviation + ")"
    // Null values from the input are dropped, so onBoreDiameterChange only receives non-null
    // values.
    DecimalInput(
        modifier = modifier, label = heading,
        input = activeMetadata.driveUp[InstructionType.BORE_DIAMETER],
        placeholder = { Text("0") },
        enabled = enabled,
        unitStorage = disMountingViewModel.unitStorage,
        onInputChange = { it?.let(onBoreDiameterChange) }
    )
}
