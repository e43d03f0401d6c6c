/*
 * Edits the dimension and bearing-type filters in a full-screen dialog built on a Scaffold: the
 * top bar closes it, the bottom bar receives the values of whichever tab is active along with the
 * apply and clear callbacks, and the body lays out the dimension fields and one row per bearing
 * type. Every field is a string held in a remembered state owned by this composable. Dimensions
 * and BearingTypeItem only read a value and call a setter. The active tab, the focus manager
 * registered by Dimensions and the check against the stored unit are all kept here.
 */
package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.tbd.DimensionModel
import com.soltador.bearingassist.model.view.BearingType
import com.soltador.bearingassist.model.view.DimensionsType
import com.soltador.bearingassist.repository.DimensionsStoreRepository
import com.soltador.bearingassist.ui.bearings.filters.dto.BearingFilterParams
import com.soltador.bearingassist.ui.shared.AppBarType
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.theme.Night
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.UnitType
import com.soltador.bearingassist.util.convertUnits
import kotlinx.coroutines.launch

/**
 * The bearing filters, full screen over the bearings page: the three dimensions, each a fixed
 * value or an interval as the chosen tab says, and the bearing type. Edits stay local until Show
 * applies them; Clear drops the applied and the local filters. The chosen tab is stored, and
 * switching it resets the dimensions applied under the other one.
 */
@Composable
fun BearingFilters(
    showFilters: MutableState<Boolean>,
    params: BearingFilterParams?,
    selectedTab: DimensionsType,
    unitStorage: UnitStorage,
    dimensionsStore: DimensionsStoreRepository,
    onApply: (BearingFilterParams) -> Unit,
    onTabChange: (DimensionsType) -> Unit,
    onReset: () -> Unit,
    onClear: () -> Unit,
    unitType: UnitType,
    onUnitChange: (UnitType) -> Unit,
) {
    // Tied to this composition, so the store write started on a tab change is cancelled if the
    // dialog leaves composition before it completes.
    val scope = rememberCoroutineScope()
    // Seeded from selectedTab once, so later values of that parameter do not reset it. This local
    // copy, not selectedTab, picks which fields are shown and sent.
    val tab = remember { mutableStateOf(selectedTab) }

    // The applied values are in the unit they were entered in; if the unit has been changed in
    // the settings since, they are shown converted to the current one.
    val currentUnit = unitStorage.getUnitType()
    // Used only inside the remember blocks below, so it runs once per field on first composition.
    // A value seeds a field only when the field's tab equals selectedTab. For example, with
    // selectedTab FIXED and an applied inner diameter of "25", the fixed field starts at "25" and
    // the interval one at "". Null and empty both give "". When converting, the stored digit
    // limits are passed to convertUnits.
    val initialValue: (String?, DimensionsType) -> String = { value, type ->
        if (value.isNullOrEmpty() || type != selectedTab) ""
        else if (currentUnit == unitType) value
        else value.convertUnits(
            currentUnit,
            unitStorage.getMaxDigitsAfterDecimal(),
            unitStorage.getMaxDigitsBeforeDecimal()
        )
    }
    // Keyed on the unit read from storage at each composition, so it runs on first show and again
    // whenever a recomposition sees a different stored unit. The caller is told only when that
    // unit differs from the one it passed in.
    LaunchedEffect(currentUnit) {
        if (currentUnit != unitType) onUnitChange(currentUnit)
    }

    // Each dimension has two states, one per tab, so text typed under one tab survives switching
    // to the other and back.
    val intervalInnerDiameter = remember { mutableStateOf(initialValue(params?.innerDiameter, DimensionsType.INTERVAL)) }
    val intervalOuterDiameter = remember { mutableStateOf(initialValue(params?.outerDiameter, DimensionsType.INTERVAL)) }
    val intervalDepth = remember { mutableStateOf(initialValue(params?.depth, DimensionsType.INTERVAL)) }
    val fixedInnerDiameter = remember { mutableStateOf(initialValue(params?.innerDiameter, DimensionsType.FIXED)) }
    val fixedOuterDiameter = remember { mutableStateOf(initialValue(params?.outerDiameter, DimensionsType.FIXED)) }
    val fixedDepth = remember { mutableStateOf(initialValue(params?.depth, DimensionsType.FIXED)) }
    // Shared by both tabs; an empty string means no type is selected.
    val bearingType = remember { mutableStateOf(params?.bearingType ?: "") }
    // Null until Dimensions registers its focus manager through setFocusManager. The bearing type
    // rows get whatever value is current at that recomposition.
    val focusManager = remember { mutableStateOf<FocusManager?>(null) }

    // Recomputed each composition from the local tab, it decides which of the two sets of fields
    // the bottom bar sends to onApply.
    val isFixed = tab.value == DimensionsType.FIXED

    // Dismissing only lowers the shared flag and applies nothing. usePlatformDefaultWidth is off
    // so the dialog content can take the full screen width.
    Dialog(
        onDismissRequest = { showFilters.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Scaffold(
            topBar = {
                BAAppBar(
                    type = AppBarType.DIALOG,
                    title = stringResource(R.string.filter),
                    onBack = { showFilters.value = false },
                )
            },
            bottomBar = {
                FiltersBottomBar(
                    clearFilters = onClear,
                    clearLocalFilters = {
                        listOf(
                            intervalInnerDiameter, intervalOuterDiameter, intervalDepth,
                            fixedInnerDiameter, fixedOuterDiameter, fixedDepth, bearingType
                        ).forEach { it.value = "" }
                    },
                    toggle = showFilters,
                    setBearingFilters = onApply,
                    innerDiameter = if (isFixed) fixedInnerDiameter.value else intervalInnerDiameter.value,
                    outerDiameter = if (isFixed) fixedOuterDiameter.value else intervalOuterDiameter.value,
                    depth = if (isFixed) fixedDepth.value else intervalDepth.value,
                    bearingType = bearingType.value,
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(white)
                    .verticalScroll(rememberScrollState())
                    .padding(top = dimensionResource(R.dimen.spacing_normal)),
            ) {
                // Receives both sets of fields and their setters. The tab index maps 0 to INTERVAL
                // and any other index to FIXED.
                Dimensions(
                    type = tab.value,
                    unitStorage = unitStorage,
                    setFocusManager = { focusManager.value = it },
                    intervalInnerDiameter = intervalInnerDiameter.value,
                    intervalOuterDiameter = intervalOuterDiameter.value,
                    intervalDepth = intervalDepth.value,
                    setIntervalInnerDiameter = { intervalInnerDiameter.value = it },
                    setIntervalOuterDiameter = { intervalOuterDiameter.value = it },
                    setIntervalDepth = { intervalDepth.value = it },
                    fixedInnerDiameter = fixedInnerDiameter.value,
                    fixedOuterDiameter = fixedOuterDiameter.value,
                    fixedDepth = fixedDepth.value,
                    setFixedInnerDiameter = { fixedInnerDiameter.value = it },
                    setFixedOuterDiameter = { fixedOuterDiameter.value = it },
                    setFixedDepth = { fixedDepth.value = it },
                    onChangeTab = { index ->
                        val newTab = if (index == 0) DimensionsType.INTERVAL else DimensionsType.FIXED
                        if (newTab != tab.value) {
                            // Reached only when the tab really changes, so tapping the active tab
                            // neither calls onReset nor writes the store. The local tab is updated
                            // before the callbacks run.
                            tab.value = newTab
                            onTabChange(newTab)
                            onReset()
                            // Persisted asynchronously and not awaited. The local fields of the
                            // previous tab are not cleared here.
                            scope.launch { dimensionsStore.updateDimension(DimensionModel(newTab)) }
                        }
                    },
                    manager = focusManager.value,
                )

                Text(
                    text = stringResource(R.string.bearings_filter_section_title_bearing_type),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_normal),
                        top = dimensionResource(R.dimen.spacing_extra_large),
                    ),
                    color = Night,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                // Tapping the selected type again deselects it.
                BearingType.entries.forEach { type ->
                    BearingTypeItem(
                        type = type,
                        selectBearingType = {
                            bearingType.value = if (bearingType.value == type.value) "" else type.value
                        },
                        manager = focusManager.value,
                        bearingType = bearingType.value,
                    )
                }
            }
        }
    }
}
