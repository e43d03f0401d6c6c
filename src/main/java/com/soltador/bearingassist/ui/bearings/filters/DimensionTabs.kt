/*
 * Renders a two-segment switch between interval and fixed dimension filtering. It keeps the chosen
 * index locally and reports the index of each tap to the caller.
 */
package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.view.DimensionsType
import com.soltador.bearingassist.ui.shared.SegmentedControl

@Composable
fun DimensionTabs(onChange: (Int) -> Unit, selectedTab: DimensionsType) {
    // selectedTab is read only on first composition: INTERVAL gives 0 and any other type gives 1,
    // matching the label order below. Later taps update this state directly.
    val dimensionIndex = remember {
        mutableIntStateOf(
            if (selectedTab == DimensionsType.INTERVAL) 0
            else 1
        )
    }
    val dimensionNames = listOf(
        stringResource(R.string.bearings_filter_interval),
        stringResource(R.string.bearings_filter_fixed)
    )

    SegmentedControl(
        items = dimensionNames,
        itemSelection = dimensionIndex.intValue,
        onSelect =
        {
            dimensionIndex.intValue = it
            onChange(it)
        },
        fillMaxWidth = true
    )
}
