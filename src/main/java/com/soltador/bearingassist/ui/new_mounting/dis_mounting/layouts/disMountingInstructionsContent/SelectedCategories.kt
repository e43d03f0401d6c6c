/*
 * Shows the filter answers recorded on the dismounting model for the currently selected position
 * and mounting step, read from the shared mounting data model, as label–value rows.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.disMountingInstructionsContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingViewModel
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.CalculationsRow

/**
 * The filter answers that led to the shown instructions, one row per category in the order they
 * were chosen; a category still waiting for its answer is left out.
 */
@Composable
fun SelectedCategories(
    disMountingViewModel: DisMountingViewModel,
    commonFilterTitleStyle: TextStyle,
) {
    // Collected with the lifecycle, so a new data model value recomposes this list, and collection
    // pauses while the screen is not started.
    val dataModel by LocalMountingComposition.current.dataModel.collectAsStateWithLifecycle()
    // The model is looked up by the selected position index and the mounting step. Reading
    // intValue here also recomposes the list when the selected position changes.
    val model = dataModel.getCurrentDismountingModelByIndex(
        disMountingViewModel.selectedPositionIndex.intValue, disMountingViewModel.mountingStep
    )
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny))) {
        // Each pair is a category and the index of its chosen option. getOrNull turns an index
        // outside that category's filters into null, so no row is drawn; for example, index 3 on a
        // category with 3 filters is skipped. The left label only has its first letter raised
        // ("bore" becomes "Bore").
        model.selectedFilterOptions.forEach { (category, index) ->
            category.filters.getOrNull(index)?.let { option ->
                CalculationsRow(
                    newContentDescription = "selected_category_" + category.value,
                    typeStyle = commonFilterTitleStyle,
                    measurementStyle = commonFilterTitleStyle.copy(fontWeight = FontWeight.Medium),
                    left = category.label.replaceFirstChar { it.uppercaseChar() },
                    right = option.label,
                )
            }
        }
    }
}
