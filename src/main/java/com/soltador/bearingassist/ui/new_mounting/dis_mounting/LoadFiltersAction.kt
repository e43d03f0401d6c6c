/*
 * Callback that asks the view model to load its filters when invoked.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

private class LoadFiltersAction(
    private val viewModel: DisMountingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadFilters()
    }
}
