/*
 * Clears the search by setting the view model's query to an empty string.
 */
package com.soltador.bearingassist.ui.bearings

class ClearSearchAction(private val viewModel: BearingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.searchQuery.value = ""
    }
}
