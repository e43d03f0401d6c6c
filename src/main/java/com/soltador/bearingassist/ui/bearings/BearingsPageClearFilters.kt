/*
 * Zero-argument callback that forwards a clear-filters request to the bearings view model.
 */
package com.soltador.bearingassist.ui.bearings

internal class BearingsPageClearFilters(
    private val viewModel: BearingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearFilters()
    }
}
