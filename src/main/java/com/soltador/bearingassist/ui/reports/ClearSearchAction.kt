package com.soltador.bearingassist.ui.reports

/** Resets the search query to clear any active search text. */
private class ClearSearchAction(
    private val viewModel: ReportsViewModel,
) : () -> Unit {
    /**
     * An empty string is the cleared state for the search query.
     */
    override fun invoke() {
        viewModel.searchQuery.value = ""
    }
}
