/*
 * Shows a "teams" filter as a heading above a multi-select picker, whose label reports how many
 * teams are chosen. The caller owns the selection: it passes the options and selected indexes in,
 * and gets new index lists back through onSelect.
 */
package com.soltador.bearingassist.ui.reports.filters.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.ui.theme.Night

@Composable
fun TeamsFilter(
    options: List<String>,
    selectedIndexes: List<Int>,
    onSelect: (List<Int>) -> Unit
) {
    // Only a count of exactly one uses the singular string. Zero and two or more use the multiple
    // string, so 0 selected gives the multiple text formatted with 0.
    val firstMultipleText =
        if (selectedIndexes.count() == 1) R.string.filter_teams_selected_one
        else R.string.filter_teams_selected_multiple

    // The selection count is the format argument of whichever string was picked.
    val pickerLabel = stringResource(firstMultipleText, selectedIndexes.count())

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The heading uses the titleMedium style, recoloured to Night.
        Text(
            text = stringResource(id = R.string.profile_section_title_teams),
            style = MaterialTheme.typography.titleMedium.copy(color = Night)
        )

        // The options, the selected indexes and the callback reach the picker unchanged, so the
        // picker's indexes refer to positions in options.
        BAPicker(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_small)),
            type = PickerType.MULTISELECT_DETAILED,
            label = pickerLabel,
            icon = ImageVector.vectorResource(R.drawable.ic_people),
            options = options,
            selectedIndexes = selectedIndexes,
            onSelectMultiple = onSelect,
            dropdownLabelOverride = stringResource(R.string.filter_teams_sheet_title)
        )
    }
}
