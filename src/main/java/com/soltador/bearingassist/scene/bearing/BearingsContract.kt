/*
 * Defines the contract between the bearing search screen and its presenter. The presenter decides
 * what to show and calls View methods for results, empty and recent states, filters and
 * navigation, while the view forwards user input to the Presenter. Two presenter methods are
 * suspend functions, so callers must run them in a coroutine.
 */
package com.soltador.bearingassist.scene.bearing

import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.model.view.FilterKey
import com.soltador.bearingassist.model.view.SearchFooterViewModel
import com.soltador.bearingassist.scene.BaseContract

interface BearingsContract {
    interface View : BaseContract.BaseView {
        fun navigateToScan()
        fun returnWithBearing(designation: String)
        fun navigateToBearingDetails(designation: String)
        fun showNoResultsState()
        fun hideNoResultsState()
        fun showRecentTitle()
        fun hideRecentTitle()
        fun showLearnMoreInfo()
        fun showNoRecentProducts()
        fun hideNoRecentProducts()
        fun hideSearchResults()
        /**
         * BearingsFragment casts data to ArrayList, so callers must pass one.
         */
        fun populate(data: List<BearingViewModel>, footerViewModel: SearchFooterViewModel, appliedFilters: AppliedFilters?)
        fun showFilterDialog(query: String)
        fun toggleScanButtonVisibility(visible: Boolean)
        fun launchBearingDetailsFlow(designation: String)
        fun displayError(message: String)
    }

    abstract class Presenter : BaseContract.BasePresenter<View>() {
        abstract fun clearSearch()
        abstract fun scanClicked()
        abstract fun start(startedFromScanFlow: Boolean)
        abstract suspend fun bearingClicked(designation: String)
        abstract fun onActivityResult(designation: String?)
        abstract fun learnMoreAboutBearingSearch()
        abstract fun filterClicked()
        abstract fun loadFilteredResults()
        abstract fun removeFilter(key: FilterKey)
        abstract fun queryTextChanged(query: String?)
        abstract suspend fun searchCoroutine(query: String)
    }

    /**
     * The fragment uses the same literal strings for the designation extra and the
     * started-from-scan argument, so a change here must be made there too.
     */
    companion object {
        const val DATA_DESIGNATION = "designation"
        const val REQUEST_SCAN = 1
        const val ARG_STARTED_FROM_SCAN_FLOW = "started-from-scan"
    }
}
