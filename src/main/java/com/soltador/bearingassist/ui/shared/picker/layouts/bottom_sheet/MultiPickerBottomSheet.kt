/*
 * Shows a modal bottom sheet where the user ticks several options and confirms them as a list of
 * option indexes. MultiPickerBottomSheet keeps a snapshot list seeded from the incoming indexes
 * and passes it to MultiPickerSheetLayout, where checklist changes overwrite that list in place.
 * Pressing Confirm hands the list back, and the outer function hides the sheet before calling
 * onConfirm and clearing the caller's visibility flag. Dismissing the sheet only clears the flag,
 * so any edits are dropped and onConfirm is not called.
 */
package com.soltador.bearingassist.ui.shared.picker.layouts.bottom_sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.BAChecklist
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.theme.Black
import kotlinx.coroutines.launch

@Composable
fun MultiPickerBottomSheet(
    label: String,
    options: List<String>,
    selectedIndexes: List<Int>,
    onConfirm: (List<Int>) -> Unit,
    shouldSheetBeVisible: MutableState<Boolean>
) {
    val coroutineScope = rememberCoroutineScope()
    // remember seeds this list on first composition only, so later changes to selectedIndexes are
    // ignored while the sheet stays composed; any duplicate indexes are copied in as they are.
    val selected = remember { mutableStateListOf(*selectedIndexes.toTypedArray()) }

    // The sheet opens straight to full height, and any move to the partially expanded state is
    // refused, so it is only ever expanded or hidden.
    val pickerSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { it != SheetValue.PartiallyExpanded })

    ModalBottomSheet(
        onDismissRequest = { shouldSheetBeVisible.value = false },
        sheetState = pickerSheetState
    ) {
        // hide() suspends until the closing animation ends, so the result is delivered and the
        // flag cleared only after the sheet has gone.
        MultiPickerSheetLayout(label, options, selected) { newSelected ->
            coroutineScope.launch {
                pickerSheetState.hide()
                // newSelected is the same SnapshotStateList the layout edits, not a copy, so its
                // order is the order the checklist last reported.
                onConfirm(newSelected)
                shouldSheetBeVisible.value = false
            }
        }
    }
}

@Composable
fun MultiPickerSheetLayout(
    label: String,
    options: List<String>,
    selected: SnapshotStateList<Int>,
    onConfirm: (List<Int>) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_normal)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // One line with an ellipsis keeps a long label from pushing the Confirm action out of
            // the row.
            Text(
                text = label,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_half),
                    end = dimensionResource(R.dimen.spacing_normal)
                ),
                style = MaterialTheme.typography.titleLarge.copy(color = Black),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The confirm action passes the live selection list itself, so the receiver sees any
            // later edits made to it.
            Text(
                text = "Confirm",
                modifier = Modifier
                    .clip(MaterialTheme.shapes.large)
                    .clickable { onConfirm(selected) }
                    .padding(dimensionResource(R.dimen.spacing_half)),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium
                ),
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_normal))
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberFocusableScrollState())
                .padding(vertical = dimensionResource(R.dimen.spacing_large)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val selectAllLabel = stringResource(R.string.teams_dropdown_select_all)
            // Reading selected here subscribes this scope, so each change to the list rebuilds the
            // set and recomposes the checklist.
            val selectedSet = selected.toSet()
            BAChecklist(
                checkboxModifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_half)),
                options = options,
                selectAllLabel = selectAllLabel,
                selected = selectedSet
            ) { indexes ->
                selected.clear()
                // Whatever collection the checklist reports becomes the whole selection: the list
                // is emptied and refilled in that collection's iteration order rather than toggled
                // one item at a time.
                selected.addAll(indexes.toList())
            }
        }
    }
}
