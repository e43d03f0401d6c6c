/*
 * Form for a bearing position's name, side of shaft and arrangement. It reads and writes the
 * fields of BearingPositionViewModel directly. Each picker stores an index into its enum's
 * entries, and its labels are built from those entries in the same order, so an index and its
 * label always match.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.enums.ArrangementType
import com.soltador.bearingassist.model.tbd.enums.SideOfShaftType
import com.soltador.bearingassist.ui.shared.InputField
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType

/**
 * Name, side of shaft and arrangement of the position being edited; the first entry of each
 * picker means "not selected".
 */
@Composable
fun BearingPositionDetails(
    viewModel: BearingPositionViewModel,
    isEditing: Boolean,
) {
    // Labels follow the enum's declaration order. The view model's index must lie within 0 until
    // entries.size, or the sides[...] lookup below throws.
    val sides = SideOfShaftType.entries.map { stringResource(it.fullNameResId) }
    val arrangements = ArrangementType.entries.map { stringResource(it.fullNameResId) }
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half))) {
        // Every edit is written straight back to positionName, so the view model, not this
        // composable, holds the text.
        InputField(
            label = stringResource(R.string.position),
            input = viewModel.positionName,
            enabled = isEditing,
            onInputChange = { viewModel.positionName = it },
        )
        // The shown value and selectedIndex read the same stored index, and onSelect stores the
        // index that was picked. For example, picking the second option stores 1 and shows
        // sides[1].
        BAPicker(
            type = PickerType.BOTTOM_SHEET,
            label = stringResource(R.string.side_of_shaft),
            value = sides[viewModel.positionSideOfShaft.intValue],
            enabled = isEditing,
            options = sides,
            selectedIndex = viewModel.positionSideOfShaft.intValue,
            onSelect = { viewModel.positionSideOfShaft.intValue = it },
        )
        // Same index pattern as the side-of-shaft picker, over ArrangementType entries.
        BAPicker(
            type = PickerType.BOTTOM_SHEET,
            label = stringResource(R.string.arrangement),
            value = arrangements[viewModel.positionArrangement.intValue],
            enabled = isEditing,
            options = arrangements,
            selectedIndex = viewModel.positionArrangement.intValue,
            onSelect = { viewModel.positionArrangement.intValue = it },
        )
    }
}
