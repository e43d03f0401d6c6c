/*
 * Shows a card labelled with the type string that wraps a radio group of the given type names and
 * reports the picked option's index to the caller.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.BARadioGroup
import com.soltador.bearingassist.ui.shared.CardLayout

/**
 * Keeps no state of its own: the marked option comes only from selectedTypeIndex, so the caller
 * must feed the index from onOptionSelected back in for the choice to change.
 */
@Composable
fun MeasurementTypeCardLayout(
    types: List<String>,
    selectedTypeIndex: Int,
    onOptionSelected: (Int) -> Unit,
)
{
    // Only bottom padding of spacing_small is added, and the group is always enabled.
    CardLayout(
        modifier = Modifier.padding(bottom =
            dimensionResource(id = R.dimen.spacing_small)),
        label = stringResource(R.string.type),
        content = {
            BARadioGroup(
                radioOptions = types,
                selectedOption = selectedTypeIndex,
                enabled = true,
                onOptionSelected = { onOptionSelected(it) }
            )
        }
    )
}
