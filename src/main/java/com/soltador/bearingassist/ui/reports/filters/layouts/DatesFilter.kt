/*
 * Builds the dates section of the reports filter: a title, a segmented control of DateSegment
 * labels and, only when the final segment is selected, a row of two cards for the start and end
 * dates. All state is hoisted, so the caller owns the selected index, both DatePickerStates and
 * the dates shown, and gets told about taps through callbacks. Each date card keeps one private
 * saveable flag that opens its picker.
 */
package com.soltador.bearingassist.ui.reports.filters.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts.BADatePicker
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.SegmentedControl
import com.soltador.bearingassist.ui.shared.fontDimensionResource
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.util.localized
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatesFilter(
    selectedSegmentIndex: Int,
    onSegmentSelect: (Int) -> Unit,
    dateFromPickerState: DatePickerState,
    dateToPickerState: DatePickerState,
    selectedFromDate: LocalDate,
    selectedToDate: LocalDate,
    onDateFromSelection: () -> Unit,
    onDateToSelection: () -> Unit
) {
    // Labels follow DateSegment declaration order, so index i in the control is
    // DateSegment.values()[i]. The list size also decides which index counts as custom: with four
    // segments, only index 3 shows the pickers.
    val segmentConfig = DateSegment.values().map { stringResource(id = it.resId) }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = R.string.filter_dates_title),
            style = MaterialTheme.typography.titleMedium.copy(color = night)
        )
        // The control does not store the selection. onSegmentSelect receives the tapped index, and
        // the highlight and the picker row change only when the caller passes that index back as
        // selectedSegmentIndex.
        SegmentedControl(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.spacing_small))
                .fillMaxWidth(),
            items = segmentConfig,
            itemSelection = selectedSegmentIndex,
            onSelect = onSegmentSelect,
            fillMaxWidth = true
        )
        // The last segment is the custom range, which shows the from/to pickers
        if (selectedSegmentIndex == segmentConfig.size - 1) {
            // Both selectors get weight(1f), so they split the row width equally whatever their
            // text lengths.
            Row(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_half)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_half)),
                verticalAlignment = Alignment.Top
            ) {
                DateSelector(
                    modifier = Modifier.weight(1f),
                    title = stringResource(id = R.string.filter_dates_selector_from),
                    datePickerState = dateFromPickerState,
                    selectedDate = selectedFromDate,
                    onDateSelect = onDateFromSelection
                )
                DateSelector(
                    modifier = Modifier.weight(1f),
                    title = stringResource(id = R.string.filter_dates_selector_to),
                    datePickerState = dateToPickerState,
                    selectedDate = selectedToDate,
                    onDateSelect = onDateToSelection
                )
            }
        }
    }
}

/**
 * Shows one tappable card with a calendar icon, a title and a formatted date, and opens a date
 * picker when tapped. The shown date comes from selectedDate, not from datePickerState, so the
 * text updates only when the caller recomposes with a new date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelector(
    modifier: Modifier = Modifier,
    title: String,
    datePickerState: DatePickerState,
    selectedDate: LocalDate,
    onDateSelect: () -> Unit
) {
    // Read during composition, because the localized date formatting below needs a Context.
    val context = LocalContext.current
    // rememberSaveable keeps the open flag across configuration changes, so an open picker
    // survives rotation. Each DateSelector has its own flag, so the from and to pickers open
    // independently.
    val shouldShowDatePicker = rememberSaveable {
        mutableStateOf(false)
    }
    CardLayout(
        modifier = modifier,
        onClick = {
            shouldShowDatePicker.value = true
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_small),
                    vertical = dimensionResource(R.dimen.spacing_half)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_small))
        ) {
            // The description is null because the icon is decorative; the title and date texts
            // carry the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_calendar_empty),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_minuscule))
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(color = SKFBlack)
                )
                Text(
                    text = selectedDate.localized(context),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = greyDarkest,
                        lineHeight = fontDimensionResource(R.dimen.line_height_small)
                    )
                )
            }
        }
        // The picker is composed only while the flag is true. The MutableState object itself, not
        // its value, is passed on, so BADatePicker is given the means to reset it.
        if (shouldShowDatePicker.value) {
            BADatePicker(
                shouldShowDatePicker = shouldShowDatePicker,
                datePickerState = datePickerState,
                onSelect = onDateSelect
            )
        }
    }
}
