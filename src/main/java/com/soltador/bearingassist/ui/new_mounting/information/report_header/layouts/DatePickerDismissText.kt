/*
 * Dismiss label for the date picker: plain Text from the alert_dialog_dismiss string resource,
 * with a signature that takes a RowScope so row content can call it.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soltador.bearingassist.R

internal class DatePickerDismissText {
    @Composable
    fun invoke(scope: RowScope) {
        Text(stringResource(R.string.alert_dialog_dismiss))
    }
}
