/*
 * Heading above the date picker that shows the mounting-date label in the theme's displayLarge
 * style.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.soltador.bearingassist.R

internal class DatePickerDateLabel {

    @Composable
    fun invoke() {
        // The two padding modifiers stack. spacing_normal is added on the top only, then
        // spacing_extra_large on both horizontal sides, so the bottom gets no padding.
        Text(
            stringResource(id = R.string.create_report_mounting_date_label),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_normal))
                .padding(horizontal = dimensionResource(R.dimen.spacing_extra_large)),
            style = MaterialTheme.typography.displayLarge
        )
    }

}
