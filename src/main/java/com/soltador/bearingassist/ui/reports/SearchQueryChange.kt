package com.soltador.bearingassist.ui.reports

/** Forwards text input in the search field to the view model's search query state. */
private class SearchQueryChange(
    private val viewModel: ReportsViewModel,
) : (String) -> Unit {
    /**
     * Every keystroke is written straight into the query state without debouncing.
     */
    override fun invoke(query: String) {
        viewModel.searchQuery.value = query
    }
}
