/*
 * Shows a list of text options as a modal bottom-sheet picker. PickerBottomSheet wraps
 * PickerSheetLayout, a title above a scrollable radio group, in a ModalBottomSheet. The caller
 * owns visibility through a MutableState<Boolean>, which both a dismiss and a choice set to false.
 * On a choice, the sheet animates closed in a coroutine before the index reaches onSelect.
 */
package com.soltador.bearingassist.ui.shared.picker.layouts.bottom_sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.BARadioGroup
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.theme.black
import kotlinx.coroutines.launch

@Composable
fun PickerBottomSheet(
    label: String,
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    shouldSheetBeVisible: MutableState<Boolean>
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded together with confirmValueChange refusing PartiallyExpanded keeps the
    // sheet either fully expanded or hidden, so a drag can never leave it halfway open.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { newValue ->
            newValue != SheetValue.PartiallyExpanded
        }
    )
    // Keyed on the state object, so the dismiss lambda is rebuilt only when the caller passes a
    // different MutableState.
    val onDismissRequest = remember(shouldSheetBeVisible) {
        {
            shouldSheetBeVisible.value = false
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = modalBottomSheetState
    ) {
        // Hide the sheet before reporting the selection and marking it invisible
        PickerSheetLayout(label, options, selectedIndex) {
            // hide() suspends until the closing animation ends, so it needs this composition-bound
            // scope, which is cancelled if the composable leaves composition.
            coroutineScope.launch {
                modalBottomSheetState.hide()
                onSelect(it)
                shouldSheetBeVisible.value = false
            }
        }
    }
}

@Composable
fun PickerSheetLayout(
    label: String,
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    // No horizontal padding here, so the scrolling area spans the full sheet width while the title
    // and radio group add their own extra-large inset.
    Column(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = dimensionResource(R.dimen.spacing_normal)
        ),
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_extra_large),
                vertical = 0.dp
            ),
            text = label,
            style = MaterialTheme.typography.titleLarge.copy(
                color = black
            )
        )
        // Only this inner column scrolls, so the title above stays in place while a long option
        // list scrolls.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.spacing_large)
                )
                .verticalScroll(rememberFocusableScrollState())
        ) {
            // selectedIndex and onSelect pass through unchanged, so indices refer to positions in
            // options.
            BARadioGroup(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_extra_large),
                    vertical = 0.dp
                ),
                radioOptions = options,
                selectedOption = selectedIndex,
                onOptionSelected = onSelect,
            )
        }
    }
}
