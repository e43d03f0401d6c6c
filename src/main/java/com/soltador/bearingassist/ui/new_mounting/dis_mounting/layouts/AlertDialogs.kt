/*
 * Two Compose alert dialogs that edit drive-up values of the dismounting model selected by the
 * view model's position index and mounting step. Each dialog reads the stored value once to
 * preselect a radio option, keeps the user's choice in local remembered state, and writes it back
 * through updateDismounting only when OK is pressed. The first dialog offers the fixed labels of a
 * given collection. The clearance-reduction dialog offers the filter's predefined reductions,
 * formatted to two decimals, plus a trailing custom option whose typed value must fall within
 * configured bounds before it can be confirmed.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.Values
import com.soltador.bearingassist.model.api.ValuesContainable
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.view.InstructionType
import com.soltador.bearingassist.ui.main.localMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BARadioGroup
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.ui.shared.HintWrapper
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.convertToDouble

@Composable
fun AdvancedMountingAlertDialog(
    disMountingViewModel: DisMountingViewModel,
    collection: ValuesContainable,
    type: InstructionType,
    title: String,
    toggle: MutableState<Boolean>,
) {
    // Read again on every recomposition, but the remembered states below capture only the value
    // present when the dialog first composes.
    val currentBearingType: DisMountingModel = localMountingComposition.current.dataModel
        .collectAsStateWithLifecycle()
        .value
        .getCurrentDismountingModelByIndex(
            index = disMountingViewModel.selectedPositionIndex.intValue,
            step = disMountingViewModel.mountingStep,
        )

    // Keyless remember, so the labels are taken once per dialog appearance and later changes to
    // collection are not reflected.
    val radioOptions = remember {
        mutableStateOf(collection.values.map {
            it.label
        })
    }
    val selectedOption = remember {
        mutableIntStateOf(
            collection.values.indexOfFirst {
                // indexOfFirst yields -1 when the stored value is missing or matches no entry; no
                // option is then preselected and OK stays disabled until one is picked.
                it.value == currentBearingType.driveUp[type]
            },
        )
    }

    BAAlertDialog(
        title = title,
        showDialog = toggle,
        positiveButtonText = stringResource(R.string.ok),
        negativeButtonText = stringResource(R.string.cancel),
        isPositiveButtonEnabled = selectedOption.intValue >= 0,
        onPositiveAction = {
            disMountingViewModel.updateDismounting {
                // Runs only with a non-negative index, because the positive button is disabled
                // otherwise.
                it.driveUp[type] =
                    collection.values[selectedOption.intValue].value
            }
        },
        content = {
            BARadioGroup(
                radioOptions = radioOptions.value,
                selectedOption = selectedOption.intValue,
            ) {
                // Only the local selection changes here; the model is untouched until OK is
                // pressed.
                selectedOption.intValue = it
            }
        },
    )
}

@Composable
fun ClearanceReductionAlertDialog(
    disMountingViewModel: DisMountingViewModel,
    shouldShowClearanceReductions: MutableState<Boolean>,
) {
    val currentBearingType: DisMountingModel = localMountingComposition.current.dataModel
        .collectAsStateWithLifecycle()
        .value
        .getCurrentDismountingModelByIndex(
            index = disMountingViewModel.selectedPositionIndex.intValue,
            step = disMountingViewModel.mountingStep,
        )
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Starts enabled and is set false only by custom-value validation.
        val isConfirmDialogEnabled = remember { mutableStateOf(true) }
        val isOptionCustomValue = remember { mutableStateOf(false) }
        val radioType = InstructionType.CLEARANCE_REDUCTION
        val customValueDefault = ""
        // Falls back to customValueDefault when nothing is stored for clearance reduction.
        val radioValue = remember {
            mutableStateOf(
                currentBearingType.driveUp[radioType]
                    ?: customValueDefault
            )
        }

        val customClearanceValue = remember { mutableStateOf(customValueDefault) }
        // Gives two fraction digits, so a label of 0.5 formats as "0.50". Since the separator may
        // come out as a comma, later parses replace "," with "." first.
        val decimalPattern = "0." + "0".repeat(2)
        val decimalFormat = Constants.DEFAULT_DECIMAL_FORMAT
        decimalFormat.applyPattern(decimalPattern)

        // Both filters and its driveUp must be non-null here; the !! operators throw otherwise.
        val defaultOptions =
            currentBearingType.filters!!.driveUp!!.clearanceReduction.value.map {
                Values(decimalFormat.format(it.label.convertToDouble()), decimalFormat.format(it.value.convertToDouble()))
            }
                .toTypedArray()
        // Built once and then mutated in place. It is a plain list, not snapshot state, so its
        // changes show up on recompositions triggered by the state objects updated alongside it.
        val optionsList = remember { mutableListOf(*defaultOptions) }
        val optionsListValues = optionsList.map { it.value }
        val optionsListLabels = optionsList.map { it.label }
        val customOptionText = stringResource(id = R.string.custom_value)
        // -1 when the stored value is not among the predefined values; the block below then moves
        // the selection to the custom option.
        val selectedIndex =
            remember {
                mutableIntStateOf(
                    optionsListValues.indexOf(
                        currentBearingType.driveUp[radioType],
                    ),
                )
            }

        // Accepts a comma or a dot as the separator and requires a parsable number in the
        // inclusive range from the minimum threshold to the upper bound. Unparsable text yields
        // false.
        fun ColumnScope.validateCustomInput(radioValue: String): Boolean {
            return radioValue.replace(",", ".").convertToDouble()
                ?.let { it >= Constants.CLEARANCE_REDUCTION_MIN_THRESHOLD && it <= Constants.CLEARANCE_REDUCTION_UPPER_BOUND } == true
        }

        // Append the custom option once; preselect it when the stored value matches no predefined option
        if (!optionsListLabels.contains(customOptionText)) {
            // The stored value is a predefined option, so the custom entry starts from
            // customClearanceValue.
            if (optionsListValues.contains(radioValue.value)) {
                optionsList.add(Values(customOptionText, customClearanceValue.value))
            } else {
                // The stored value matches nothing predefined, so it becomes the custom entry. For
                // example, a stored "0.37" missing from the list preselects the custom option with
                // 0.37 and validates it.
                optionsList.add(Values(customOptionText, radioValue.value))
                // The custom option is always the last entry, at size - 1.
                selectedIndex.intValue = optionsList.size - 1
                isOptionCustomValue.value = true
                isConfirmDialogEnabled.value = validateCustomInput(radioValue.value)
            }
        }
        // Taken after the append, so the custom label and value are included.
        val options = optionsList.map { it.label }
        val optionsValues = optionsList.map { it.value }

        BAAlertDialog(
            title = stringResource(R.string.clearance_reduction),
            showDialog = shouldShowClearanceReductions,
            positiveButtonText = stringResource(R.string.ok),
            negativeButtonText = stringResource(R.string.cancel),
            onPositiveAction = {
                val newValue = decimalFormat.format(
                    optionsList[selectedIndex.intValue].value.replace(",", ".").toBigDecimal(),
                )
                disMountingViewModel.updateDismounting {
                    // newValue was reformatted to two decimals from the selected entry, e.g. "0,4"
                    // becomes 0.4 and then "0.40". A custom entry reaches this point only after
                    // passing validation, so toBigDecimal gets a parsable string.
                    it.driveUp[radioType] =
                        newValue
                }
            },
            isPositiveButtonEnabled = isConfirmDialogEnabled.value,
            content = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    BARadioGroup(
                        radioOptions = options,
                        selectedOption = selectedIndex.intValue,
                    ) { radioIndex ->
                        isOptionCustomValue.value = options[radioIndex] == customOptionText
                        // Keeps radioValue on the chosen option's value so validation sees the
                        // current custom text.
                        radioValue.value = optionsValues[radioIndex]
                        // A custom value has to be in range before it can be confirmed
                        if (isOptionCustomValue.value) {
                            isConfirmDialogEnabled.value = validateCustomInput(radioValue.value)
                        } else {
                            // Predefined options are always confirmable.
                            isConfirmDialogEnabled.value = true
                        }
                        selectedIndex.intValue = radioIndex
                    }
                    // The input field appears only while the last (custom) option is selected.
                    if (selectedIndex.intValue == options.size - 1) {
                        // The hint shows both bounds in the same two-decimal format as the
                        // options.
                        val getPerMilleValueMsg = stringResource(
                            R.string.value_should_be_per_mille,
                            decimalFormat.format(
                                Constants.CLEARANCE_REDUCTION_MIN_THRESHOLD,
                            ),
                            decimalFormat.format(
                                Constants.CLEARANCE_REDUCTION_UPPER_BOUND,
                            ),
                        )
                        // The error state is suppressed while nothing has been typed into the
                        // custom field yet.
                        HintWrapper(
                            hintText = getPerMilleValueMsg,
                            hintTextAlign = TextAlign.Center,
                            isValid = customClearanceValue.value.isEmpty() || isConfirmDialogEnabled.value,
                        ) {
                            // Shows the custom entry's current value, which may come from a stored
                            // non-predefined value.
                            DecimalInput(
                                modifier = Modifier
                                    .testTag("if_clearance_reduction_custom_value")
                                    .semantics {
                                        contentDescription = "content_description_if_clearance_reduction_custom_value"
                                    },
                                label = "",
                                input = optionsValues[selectedIndex.intValue],
                                defaultValue = "0",
                                onInputChange = { input ->
                                    val newValue = input?.toString()
                                    if (optionsList.last().value != newValue) {
                                        // selectedIndex is the last position in this branch, so
                                        // removing it and appending again keeps the custom option
                                        // last with its new value.
                                        optionsList.removeAt(selectedIndex.intValue)
                                        if (newValue != null) {
                                            customClearanceValue.value = newValue
                                            // Typed text is validated immediately so the OK button
                                            // follows the input.
                                            isConfirmDialogEnabled.value = validateCustomInput(newValue)
                                            optionsList.add(Values(customOptionText, newValue))
                                        } else {
                                            // A cleared input leaves the custom option in place
                                            // with an empty value.
                                            optionsList.add(Values(customOptionText, ""))
                                        }
                                    }
                                },
                                unitStorage = disMountingViewModel.unitStorage,
                            )
                        }
                    }
                }
            },
        )
    }
}
