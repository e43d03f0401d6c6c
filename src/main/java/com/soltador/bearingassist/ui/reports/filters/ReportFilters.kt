/*
 * Shows the reports filter as a full-screen dialog. It copies the incoming FilterParams into local
 * state once, lets the child filter layouts edit that copy, and builds a new FilterParams only
 * when Show is pressed. Back, dismiss and Show all set shouldShowFilters to false, but only Show
 * calls onShow, so the other two drop the edits. While the dialog is open, teams are held as
 * indexes into teams and are converted from and to ids at the two ends. Each date is held twice,
 * as a LocalDate and in a picker state, and Clear and the selection callbacks keep the two in
 * step.
 */
package com.soltador.bearingassist.ui.reports.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.ui.reports.filters.dto.FilterParams
import com.soltador.bearingassist.ui.reports.filters.layouts.DatesFilter
import com.soltador.bearingassist.ui.reports.filters.layouts.OnlyByMeFilter
import com.soltador.bearingassist.ui.reports.filters.layouts.TeamsFilter
import com.soltador.bearingassist.ui.shared.AppBarType
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.BAOutlinedButton
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.toMillis
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The report filters, full screen over the reports page: only mine, the mounting date range and
 * the teams. Edits stay local until Show hands them to [onShow]; Clear resets them to the
 * defaults of [FilterParams]. Teams are passed on by id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportFilters(
    shouldShowFilters: MutableState<Boolean>,
    filterParams: FilterParams,
    teams: List<Team>,
    onShow: (FilterParams) -> Unit,
) {
    // remember has no keys, so these take their values from filterParams on the first composition
    // only. A new filterParams arriving while the dialog stays composed does not reset them.
    val isCreatedByMe = remember { mutableStateOf(filterParams.isCreatedByMe) }
    val selectedSegment = remember { mutableIntStateOf(filterParams.selectedDateSegment) }
    val dateFrom = remember { mutableStateOf(filterParams.mountingDateStart) }
    val dateTo = remember { mutableStateOf(filterParams.mountingDateEnd) }
    // The picker states start from the same dates, so the pickers open on the current filter
    // values.
    val dateFromPickerState = rememberDatePickerState(dateFrom.value.toMillis())
    val dateToPickerState = rememberDatePickerState(dateTo.value.toMillis())
    // Ids are turned into indexes, and ids missing from teams are dropped. With teams [A id 7, B
    // id 9] and saved ids [9, 12], the result is [1].
    val selectedTeams = remember {
        mutableStateOf(teams.indices.filter { teams[it].id in filterParams.teams })
    }

    // Resets the local copies and the picker selections together, so the pickers show the defaults
    // too. It neither closes the dialog nor calls onShow, so the reset only takes effect if Show
    // follows.
    val clear = {
        val defaults = FilterParams()
        isCreatedByMe.value = defaults.isCreatedByMe
        selectedSegment.intValue = defaults.selectedDateSegment
        dateFrom.value = defaults.mountingDateStart
        dateTo.value = defaults.mountingDateEnd
        dateFromPickerState.selectedDateMillis = defaults.mountingDateStart.toMillis()
        dateToPickerState.selectedDateMillis = defaults.mountingDateEnd.toMillis()
        selectedTeams.value = emptyList()
    }

    // Indexes are mapped back to ids, for example [1] becomes [9]. The dialog closes only after
    // onShow has been called.
    val show = {
        onShow(
            FilterParams(
                isCreatedByMe = isCreatedByMe.value,
                selectedDateSegment = selectedSegment.intValue,
                mountingDateStart = dateFrom.value,
                mountingDateEnd = dateTo.value,
                teams = selectedTeams.value.map { teams[it].id },
            )
        )
        shouldShowFilters.value = false
    }

    // usePlatformDefaultWidth = false lets the dialog span the full screen width instead of the
    // platform's narrower default.
    Dialog(
        onDismissRequest = { shouldShowFilters.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Scaffold(
            topBar = {
                BAAppBar(
                    type = AppBarType.DIALOG,
                    title = stringResource(R.string.filter),
                    onBack = { shouldShowFilters.value = false },
                )
            },
            bottomBar = {
                Row(
                    modifier = Modifier
                        .background(color = white)
                        .padding(vertical = dimensionResource(R.dimen.spacing_extra_large))
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half)),
                ) {
                    // Clear and Show share the row equally through weight(1f).
                    BAOutlinedButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(dimensionResource(R.dimen.filters_button_height)),
                        label = stringResource(R.string.bearings_filter_button_clear),
                        onClick = clear,
                    )
                    BAButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(dimensionResource(R.dimen.filters_button_height)),
                        label = stringResource(R.string.reports_filters_action_show),
                        onClick = show,
                    )
                }
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(white)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
            ) {
                // Gets the MutableState itself and writes the toggle straight into it.
                OnlyByMeFilter(isChecked = isCreatedByMe)
                Column(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
                ) {
                    // A picked day becomes the stored date only through these callbacks, which
                    // read the picker's selectedDateMillis. A null selection leaves the stored
                    // date unchanged.
                    DatesFilter(
                        selectedSegmentIndex = selectedSegment.intValue,
                        onSegmentSelect = { selectedSegment.intValue = it },
                        dateFromPickerState = dateFromPickerState,
                        dateToPickerState = dateToPickerState,
                        selectedFromDate = dateFrom.value,
                        selectedToDate = dateTo.value,
                        onDateFromSelection = {
                            dateFromPickerState.selectedDateMillis?.let { dateFrom.value = it.utcDate() }
                        },
                        onDateToSelection = {
                            dateToPickerState.selectedDateMillis?.let { dateTo.value = it.utcDate() }
                        },
                    )
                    // TeamsFilter hands back the whole new index list, which replaces the old one.
                    TeamsFilter(
                        options = teams.map { it.label },
                        selectedIndexes = selectedTeams.value,
                        onSelect = { selectedTeams.value = it },
                    )
                }
            }
        }
    }
}

// The picker holds the chosen day as midnight UTC.
private fun Long.utcDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
