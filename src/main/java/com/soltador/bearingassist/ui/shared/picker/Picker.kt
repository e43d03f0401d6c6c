package com.soltador.bearingassist.ui.shared.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.picker.layouts.ComplexPicker
import com.soltador.bearingassist.ui.shared.picker.layouts.StandardPicker
import com.soltador.bearingassist.ui.shared.picker.layouts.bottom_sheet.MultiPickerBottomSheet
import com.soltador.bearingassist.ui.shared.picker.layouts.bottom_sheet.PickerBottomSheet

/**
 * Composable function to render the BAPicker based on the specified type.
 *
 * @param modifier Optional modifier for the picker.
 * @param type The type of picker to render.
 * @param label Label for the picker.
 * @param description Optional description for the picker.
 * @param icon Optional icon for the detailed picker type.
 * @param selectedIndex Index of the selected option.
 * @param selectedIndexes Indexes of multiple selected options for a multiselect picker type.
 * @param options Custom options to use.
 * @param onSelect Callback when a value is selected.
 * @param onSelectMultiple Callback when multiple values are selected.
 * @param showChevron Whether to show a chevron indicator.
 * @param onToggleOverride Override action for the toggle state.
 * @param dropdownLabelOverride Override dropdown label text.
 * @param onEventTrigger Callback triggered on event.
 */
@Composable
fun BAPicker(
    modifier: Modifier = Modifier,
    type: PickerType,
    label: String,
    description: String? = null,
    icon: ImageVector? = null,
    value: String? = null,
    interactable: Boolean = true,
    enabled: Boolean = true,
    options: List<String>? = null,
    selectedIndex: Int? = null,
    selectedIndexes: List<Int>? = null,
    onSelect: ((Int) -> Unit)? = null,
    showChevron: Boolean = false,
    onSelectMultiple: ((List<Int>) -> Unit)? = null,
    onToggleOverride: (() -> Unit)? = null,
    dropdownLabelOverride: String? = null,
    onEventTrigger: (() -> Unit)? = null
) {
    // Shared by whichever picker is rendered below and by the bottom sheet, so a toggle inside the
    // picker opens the sheet; remembered so it survives recomposition.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Render the appropriate picker type
    when (type) {
        // Detailed types use ComplexPicker, which shows description and icon but not value,
        // showChevron or onToggleOverride, so those arguments are ignored here.
        PickerType.BOTTOM_SHEET_DETAILED, PickerType.MULTISELECT_DETAILED -> ComplexPicker(
            modifier = modifier,
            label = label,
            description = description,
            icon = icon,
            toggle = showBottomSheet,
            interactable = interactable,
            enabled = enabled,
            onEventTrigger = onEventTrigger
        )

        else -> StandardPicker(
            modifier = modifier,
            label = label,
            value = value,
            toggle = showBottomSheet,
            interactable = interactable,
            enabled = enabled,
            showChevron = showChevron,
            onToggleOverride = onToggleOverride,
            onEventTrigger = onEventTrigger
        )
    }

    // Bottom sheet for bottom sheet and multiselect pickers
    if (showBottomSheet.value) {
        // DROPDOWN, ALERT and UNDEFINED never show a sheet here even when the flag turns true,
        // because the else branch renders nothing.
        when (type) {
            // Callers of these types must pass options, selectedIndex and onSelect; each is
            // asserted with !! and a null throws a NullPointerException once the sheet opens.
            PickerType.BOTTOM_SHEET_DETAILED, PickerType.BOTTOM_SHEET -> {
                // Without an override, the title is the shared string resource followed by a space
                // and the label.
                PickerBottomSheet(
                    label = dropdownLabelOverride ?: (stringResource(id = R.string.create_report_add_photo_dialog_title) + " $label"),
                    options = options!!,
                    selectedIndex = selectedIndex!!,
                    onSelect = onSelect!!,
                    shouldSheetBeVisible = showBottomSheet,
                )
            }

            // Needs options, selectedIndexes and onSelectMultiple, all asserted non-null; a
            // missing one fails only when the sheet first opens, not at first render.
            PickerType.MULTISELECT_DETAILED -> {
                MultiPickerBottomSheet(
                    label = dropdownLabelOverride ?: (stringResource(id = R.string.create_report_add_photo_dialog_title) + " $label"),
                    options = options!!,
                    selectedIndexes = selectedIndexes!!,
                    onConfirm = onSelectMultiple!!,
                    shouldSheetBeVisible = showBottomSheet
                )
            }

            else -> {}
        }
    }

}
