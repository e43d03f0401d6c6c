/*
 * Click action that sets the shared date-picker flag to true; nothing here sets it back to false,
 * so whoever owns that state must close it.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.runtime.MutableState

class OpenDatePickerAction(private val shouldShowDatePicker: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    shouldShowDatePicker.value = true
  }
}

internal fun datePickerOpener(shouldShowDatePicker: MutableState<Boolean>) = OpenDatePickerAction(shouldShowDatePicker)
