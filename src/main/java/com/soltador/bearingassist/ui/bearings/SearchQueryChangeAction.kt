/*
 * Writes each new search text straight into the view model's query state.
 */
package com.soltador.bearingassist.ui.bearings

class SearchQueryChangeAction(private val viewModel: BearingsViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.searchQuery.value = it
    }
}
