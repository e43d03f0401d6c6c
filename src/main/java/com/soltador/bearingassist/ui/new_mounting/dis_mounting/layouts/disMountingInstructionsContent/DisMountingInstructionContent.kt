/*
 * Shows the instruction panel for the selected mounting position, taking the model from the shared
 * mounting data model by the view model's selected position index and mounting step. Nothing is
 * drawn unless that model has instructions shown and a non-null instructions object. When filters
 * exist, it shows the chosen categories and, if the selected method text names the drive-up
 * method, the drive-up inputs and start-position calculations. Last, non-empty instructions are
 * listed through the mount or dismount view picked by the view model's type.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.disMountingInstructionsContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.getValueFor
import com.soltador.bearingassist.model.view.DriveUpType
import com.soltador.bearingassist.model.view.InstructionType
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.DismountingInstructions
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.MountingInstructions
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.Constants

import java.math.BigDecimal

@Composable
fun DisMountingInstructionContent(
    disMountingViewModel: DisMountingViewModel
) {
    // Collected with the lifecycle, so a new data model value recomposes this function and the
    // model below is looked up again.
    val mountingViewModel = LocalMountingComposition.current.dataModel.collectAsStateWithLifecycle()
    // The model is looked up again on every recomposition, so it always matches the current
    // position index and mounting step.
    val model =
        mountingViewModel.value.getCurrentDismountingModelByIndex(
            disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep
        )
    // A run of zeros as long as the unit's allowed decimal digits, for example "000" for three
    // digits. It serves both as the fraction part of the number pattern and as the text later
    // stripped from whole numbers.
    val formattedZeros = String("0".repeat(disMountingViewModel.unitStorage.maxDigitsAfterDecimal).toCharArray())
    // Kept as a lambda so the filter lookup runs only when it is called inside the filters branch.
    // The match ignores case and checks for the phrase anywhere in the value, and a missing value
    // counts as not drive-up.
    val shouldBeDriveUp = {
        model.selectedFilters.getValueFor(
            InstructionType.MOUNT_METHOD,
            InstructionType.HYDRAULIC_MOUNTING,
            InstructionType.CONFIGURATION,
        )?.lowercase()?.contains("Drive-up method".lowercase()) ?: false
    }
    // When instructions are hidden or absent, the composable emits no UI at all.
    if (model.isInstructionsShown) {
        model.instructions?.let { instructions ->
            Column(
                modifier = Modifier
                    .background(color = night)
                    .padding(dimensionResource(id = R.dimen.spacing_small)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_tiny)),
                horizontalAlignment = Alignment.Start
            ) {
                // The drive-up section sits inside this check, so it stays hidden when filters are
                // null even if the method is drive-up.
                if (model.filters != null) {
                    SelectedCategories(
                        disMountingViewModel,
                        commonFilterTitleStyle = MaterialTheme.typography.labelLarge.copy(
                            color = white
                        ),
                    )
                    if (shouldBeDriveUp()) {
                        BADivider(color = greyDarkest)
                        val driveUpCalculation = instructions.calculations?.driveUpCalculations
                        // Without drive-up calculations, only the divider follows the categories
                        // and the drive-up headings are skipped.
                        if (driveUpCalculation != null) {
                            val unit = disMountingViewModel.unitStorage
                            Text(
                                text = stringResource(id = R.string.drive_up_method_title),
                                style = MaterialTheme.typography.titleMedium.copy(color = white, fontWeight = FontWeight.Bold)
                            )
                            // Rows are ordered by the declaration order of the DriveUpType whose
                            // instruction type matches each entry's key, not by the map's order.
                            // Every key must have a matching DriveUpType, because first throws
                            // when none is found.
                            model.driveUp.toList().sortedBy { driveUp ->
                                DriveUpType.values().first { it.instructionType == driveUp.first }.ordinal
                            }.forEach { driveUp ->
                                var suffix: String? = null
                                // Entries other than bore diameter are shown as their raw string
                                // with no unit suffix.
                                var extactValues = driveUp.second
                                if (driveUp.first == InstructionType.BORE_DIAMETER) {
                                    suffix = unit.lengthAbbreviation
                                    // The bore diameter is parsed as a BigDecimal, so its string
                                    // must be numeric or construction throws. It is formatted to
                                    // the unit's decimal count, and a zero fraction is then
                                    // stripped. For example, with two digits, if the format gives
                                    // "45.00", the replace leaves "45". A value of 45.5 gives
                                    // "45.50", which has no ".00" to strip and stays as it is.
                                    extactValues = Constants.DEFAULT_FORMATTED_DECIMAL_FORMAT("0.$formattedZeros").format(
                                        BigDecimal(driveUp.second)
                                    ).replace(".$formattedZeros", "")
                                }
                                DriveUpSelectionRow(
                                    currentInstructionType =  driveUp.first,
                                    value = extactValues,
                                    suffix = suffix,
                                    style = MaterialTheme.typography.labelMedium.copy(color = white)
                                )
                            }
                            // A second heading separates the selected drive-up inputs from the
                            // calculated start positions.
                            BADivider(color = greyDarkest)
                            Text(
                                text = stringResource(id = R.string.drive_up_calculations),
                                style = MaterialTheme.typography.titleMedium.copy(color = white, fontWeight = FontWeight.Bold)
                            )
                            // Both abutment blocks share the same unit abbreviations, so they are
                            // read once here.
                            val pressureAbbreviation = unit.pressureAbbreviation
                            val lengthAbbreviation = unit.lengthAbbreviation
                            // The without-abutment block appears only when its start pressure is
                            // non-null. Its distance is passed on unchanged, and a missing nut
                            // value becomes an empty string.
                            driveUpCalculation.startPosPressure?.let { pressure ->
                                Column(modifier = Modifier.semantics { contentDescription = "without_abutment_wrapper" }) {
                                    BearingMountedAbutment(
                                        contentDescription = "without_abutment",
                                        stringResource(R.string.bearing_mounted_without_abutment),
                                        driveUpCalculation.startPosDistance,
                                        lengthAbbreviation,
                                        pressure,
                                        pressureAbbreviation,
                                        driveUpCalculation.hmvNut ?: "",
                                        formattedZeros,
                                        titleTextStyle = MaterialTheme.typography.labelLarge.copy(color = white),
                                        textStyle = MaterialTheme.typography.labelMedium.copy(color = white)
                                    )
                                }
                            }
                            // The against-abutment block uses the alternate fields and is checked
                            // on its own. Either block, both or neither may appear.
                            driveUpCalculation.startPosPressureAlt?.let { pressure ->
                                Column(modifier = Modifier.semantics { contentDescription = "against_abutment_wrapper" }) {
                                    BearingMountedAbutment(
                                        contentDescription = "against_abutment",
                                        stringResource(R.string.bearing_mounted_against_abutment),
                                        driveUpCalculation.startPosDistanceAlt,
                                        lengthAbbreviation,
                                        pressure,
                                        pressureAbbreviation,
                                        driveUpCalculation.hmvNutAlt ?: "",
                                        formattedZeros,
                                        titleTextStyle = MaterialTheme.typography.labelLarge.copy(color = white),
                                        textStyle = MaterialTheme.typography.labelMedium.copy(color = white)
                                    )
                                }
                            }
                        }
                    }
                }
                // This section does not depend on filters or the drive-up branch. It shows
                // whenever the instructions report they are not empty.
                if (!instructions.isEmpty()) {
                    // The divider separates the instruction list from whatever was drawn above it,
                    // even when only the category list came before.
                    BADivider(color = greyDarkest)
                    Column(
                        modifier = Modifier, verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(id = R.dimen.spacing_small)
                        ), horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            stringResource(R.string.instructions),
                            style = MaterialTheme.typography.titleLarge.copy(color = white)
                        )
                        // Any type other than MOUNT or DISMOUNT leaves just the heading under the
                        // divider.
                        when (disMountingViewModel.disMountingType) {
                            DisMountingType.MOUNT -> {
                                MountingInstructions(
                                    instructions = instructions
                                )
                            }
                            DisMountingType.DISMOUNT -> {
                                DismountingInstructions(
                                    instructions = instructions
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
