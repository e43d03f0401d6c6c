/*
 * Callback that writes the chosen dimensions tab into the view model's selected-tab state,
 * replacing the previous selection.
 */
package com.soltador.bearingassist.ui.bearings

import com.soltador.bearingassist.model.view.DimensionsType

internal class BearingsPageTabChange(
    private val viewModel: BearingsViewModel
) : (DimensionsType) -> Unit {
    override fun invoke(tabSelection: DimensionsType) {
        viewModel.selectedTab.value = tabSelection
    }
}
