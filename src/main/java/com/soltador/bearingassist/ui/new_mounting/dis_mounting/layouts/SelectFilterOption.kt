/*
 * Applies the choice of an option index in one filter category to a dismounting model. It records
 * the choice and drops every category that comes after it. If the chosen option has a subcategory,
 * that subcategory is added as unselected (-1). The model is then reset with its selections kept,
 * the list of selected key/value pairs is rebuilt, and the model is set to in progress with a
 * scroll-to-filter request.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import com.soltador.bearingassist.model.api.FilterCategory
import com.soltador.bearingassist.model.api.deepClone
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.DisMountingModel
import com.soltador.bearingassist.model.tbd.FilterSelection

class SelectFilterOption(
    private val filterCategory: FilterCategory,
    private val selected: Int
): (DisMountingModel) -> Unit {
    override fun invoke(updateDismounting: DisMountingModel) {
        updateDismounting.selectedFilterOptions[filterCategory] = selected
        // TODO This logic is a bit convoluted, refactor? Maybe significantly improve model ?
        val childIndex = updateDismounting.selectedFilterOptions.keys.indexOf(filterCategory)
        updateDismounting.selectedFilterOptions =
            updateDismounting.selectedFilterOptions.entries.toList()
                .slice(0..childIndex).associate { it.key to it.value } as LinkedHashMap<FilterCategory, Int>

        val subCategory = filterCategory.filters[selected].subCategory
        subCategory?.let {
            updateDismounting.selectedFilterOptions[subCategory] = -1
        }
        // The copy is put back after reset() below, so the selections outlast the reset.
        val selectedOptionsBackup = updateDismounting.selectedFilterOptions.deepClone()
        val selectedFilterStrings =
            updateDismounting.selectedFilterOptions.map { (key: FilterCategory, value) ->
                if (value != -1) {
                    key.filters[value].value
                } else { null }
            }
        // The bore diameter error is cleared only when no chosen option's text contains "Drive-up
        // method".
        val usesDriveUp = selectedFilterStrings.any { it?.contains("Drive-up method") == true }
        if (!usesDriveUp) {
            updateDismounting.boreDiameterError = null
        }

        updateDismounting.reset()
        updateDismounting.selectedFilterOptions.clear()
        updateDismounting.selectedFilterOptions.putAll(selectedOptionsBackup)

        // Entries at -1 are left out, so a newly added subcategory does not appear until an option
        // is chosen.
        updateDismounting.selectedFilters =
            updateDismounting.selectedFilterOptions.map { (key: FilterCategory, value) ->
                if (value != -1) {
                    FilterSelection(
                        key = key.value,
                        value = key.filters[value].value
                    )
                } else { null }
            }.filterNotNull().toMutableList()

        updateDismounting.triggerScrollToFilter = true
        updateDismounting.completenessState = CompletenessState.IN_PROGRESS
    }
}
