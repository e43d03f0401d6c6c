/*
 * Shows a Material 3 date picker dialog driven by a state and a visibility flag that the caller
 * owns. When the dialog opens it saves the current selection. Cancelling or dismissing writes that
 * saved value back, while confirming keeps the new pick, calls onSelect and hides the dialog. This
 * code only ever sets the flag to false; showing the dialog is the caller's job.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
@ExperimentalMaterial3Api
fun BADatePicker(
    shouldShowDatePicker: MutableState<Boolean>,
    datePickerState: DatePickerState,
    onSelect: () -> Unit
) {
    // Remembered state, so a recomposition keeps the saved date and a later cancel restores it.
    var currentDateMillis: Long? by remember { mutableStateOf(null) }

    // Restores the date that was selected when the dialog opened
    val dismiss = {
        datePickerState.selectedDateMillis = currentDateMillis
        shouldShowDatePicker.value = false
    }

    // Keyed on Unit, so this runs once per entry into composition. For example, if day A is
    // selected on opening and the user taps day B and then cancels, day A comes back.
    LaunchedEffect(Unit) {
        currentDateMillis = datePickerState.selectedDateMillis
    }
    DatePickerDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(onClick = remember(onSelect, shouldShowDatePicker) {{
                // onSelect takes no arguments, so it must read the chosen date from
                // datePickerState.
                onSelect()
                shouldShowDatePicker.value = false
            }}) {
                DatePickerConfirmText().invoke(this)
            }
        },
        dismissButton = {
            TextButton(onClick = dismiss) {
                DatePickerDismissText().invoke(this)
            }
        }
    ) {
        // The title slot holds only an empty Spacer (padding() with no arguments adds none), so
        // the default heading is not shown.
        DatePicker(
            state = datePickerState,
            title = { Spacer(Modifier.padding()) }
        )
    }
}
