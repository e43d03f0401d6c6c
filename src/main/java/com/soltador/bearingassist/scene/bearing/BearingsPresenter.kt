/*
 * Presenter for the bearing search screen: it turns user actions into view states, and the
 * viewState setter is the one place that drives the view, mapping each state to its set of view
 * calls. The startedFromScanFlow flag is recorded by start; it decides whether the scan button
 * shows and whether picking a bearing returns its designation or opens details. The last typed
 * query is kept so that the filter dialog and filter removal can reuse it. Suspend methods switch
 * to the main dispatcher before assigning viewState, because the setter touches the view; several
 * actions also log a Firebase Analytics event with a logged_in parameter.
 */
package com.soltador.bearingassist.scene.bearing

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.view.FilterKey
import com.soltador.bearingassist.model.view.SearchFooterViewModel
import com.soltador.bearingassist.scene.BaseViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BearingsPresenter(
    private val bearingRepository: BearingRepository,
    private val userRepository: UserRepository
) : BearingsContract.Presenter() {

    /**
     * Set by start, so start must run before the other actions. When true, the states that toggle
     * the scan button hide it, and bearingClicked returns the designation instead of opening
     * details.
     */
    var startedFromScanFlow:Boolean = false

    /**
     * Holds the last text from queryTextChanged, with null stored as an empty string; FILTER and
     * the removeFilter search both read it.
     */
    var query = ""
    var languageCode: String = ""

    /**
     * The getter only reads the base state. The setter stores the new value first, then calls the
     * view for that state; each call goes through view()?. so nothing happens while no view is
     * attached.
     */
    override var viewState: BaseViewState
        get() = super.viewState
        set(value)  {
            super.viewState = value
            when(value){
                is BearingsViewState.LOADING -> {
                    view()?.showLoadingState()
                    view()?.toggleScanButtonVisibility(false)
                }
                is BearingsViewState.SEARCH_RESULTS -> {
                    view()?.hideLoadingState()
                    view()?.toggleScanButtonVisibility(!startedFromScanFlow)
                    view()?.hideNoRecentProducts()
                    view()?.hideRecentTitle()
                    view()?.hideNoResultsState()
                    // The footer flag is true only when there are strictly more than
                    // BEARING_SEARCH_RESULTS_THRESHOLD results: 51 gives true, 50 gives false.
                    view()?.populate(value.bearingList, SearchFooterViewModel(value.bearingList.size > BEARING_SEARCH_RESULTS_THRESHOLD), bearingRepository.loadAppliedFilters())
                }
                is BearingsViewState.SCAN -> {
                    view()?.navigateToScan()
                }
                is BearingsViewState.NO_RESULTS -> {
                    view()?.hideLoadingState()
                    view()?.toggleScanButtonVisibility(!startedFromScanFlow)

                    view()?.hideSearchResults()
                    view()?.hideNoRecentProducts()
                    view()?.showNoResultsState()
                }
                is BearingsViewState.ERROR -> {
                    view()?.hideLoadingState()
                    view()?.toggleScanButtonVisibility(!startedFromScanFlow)
                    view()?.hideNoRecentProducts()
                    view()?.displayError(value.error)
                }
                is BearingsViewState.TYPING -> {
                    view()?.hideNoResultsState()
                    view()?.hideNoRecentProducts()
                    view()?.hideRecentTitle()
                    // The list is cleared with an empty ArrayList while the applied filters are
                    // still passed through, so the filter chips stay visible while typing.
                    view()?.populate(ArrayList(), SearchFooterViewModel(false), bearingRepository.loadAppliedFilters())
                }
                is BearingsViewState.INITIAL -> {
                    view()?.populate(value.recentBearingList,
                        SearchFooterViewModel(value.recentBearingList.size > BEARING_SEARCH_RESULTS_THRESHOLD),
                        bearingRepository.loadAppliedFilters())
                    view()?.showRecentTitle()
                    view()?.hideNoRecentProducts()
                    view()?.hideLoadingState()
                    view()?.toggleScanButtonVisibility(!startedFromScanFlow)
                }
                is BearingsViewState.FILTER -> {
                    view()?.showFilterDialog(value.query)
                }
                is BearingsViewState.NO_RECENT_PRODUCTS -> {
                    view()?.hideNoResultsState()
                    view()?.hideRecentTitle()
                    view()?.hideSearchResults()
                    view()?.hideLoadingState()
                    view()?.toggleScanButtonVisibility(!startedFromScanFlow)
                    view()?.showNoRecentProducts()
                }
                is BearingsViewState.RETURN_BEARING -> {
                    view()?.returnWithBearing(value.designation)
                }
                is BearingsViewState.BEARING_DETAILS -> {
                    view()?.navigateToBearingDetails(value.designation)
                }
                is BearingsViewState.ShowBearingDetails -> {
                    view()?.launchBearingDetailsFlow(value.designation)
                }
                is BearingsViewState.LEARN_MORE -> {
                    view()?.showLearnMoreInfo()
                }
            }
        }

    /**
     * Recent bearings are reloaded only when the screen is not already showing search results, so
     * coming back to the screen keeps an existing result list.
     */
    override fun start(startedFromScanFlow: Boolean) {

        this.startedFromScanFlow = startedFromScanFlow

        if (viewState !is BearingsViewState.SEARCH_RESULTS)
            loadRecentBearings()
    }

    /**
     * In the scan flow, the designation is returned straight away. Otherwise the bearing must be
     * in the repository cache. On success, its description fetch leads to BEARING_DETAILS; on
     * failure, the exception message is shown, or an empty string if it has none.
     */
    override suspend fun bearingClicked(designation: String) {
        if (startedFromScanFlow){

            withContext(Dispatchers.Main) {
                viewState = BearingsViewState.RETURN_BEARING(designation)
            }
        }
        else {
            // On a cache miss no state changes, but the open_bearing event below is still logged.
            val b = bearingRepository.getFromCache(designation)
            if (b != null) {
                val result = bearingRepository.fetchDescription(designation)
                if (result.isSuccess) {
                    withContext(Dispatchers.Main) {
                        viewState = BearingsViewState.BEARING_DETAILS(designation)
                    }
                }
                result.exceptionOrNull()?.let {
                    withContext(Dispatchers.Main) {
                        view()?.displayError(it.message ?: "")
                    }
                }
            }

            // This runs in the non-scan path whether or not the bearing was found or its
            // description fetch succeeded.
            withContext(Dispatchers.Main) {
                // Track bearings a user opens
                Firebase.analytics.logEvent("open_bearing") {
                    param("logged_in", userRepository.isLoggedIn().toString())
                }
            }
        }
    }

    override fun filterClicked() {
        // The current query goes to the dialog so the filters can be applied to that search.
        viewState = BearingsViewState.FILTER(query)

        // Track filter usage
        Firebase.analytics.logEvent("bearings_filter") {
            param("logged_in", userRepository.isLoggedIn().toString())
        }
    }

    override fun scanClicked() {
        viewState = BearingsViewState.SCAN
    }

    override fun queryTextChanged(query: String?) {
        this.query = query ?: ""
        viewState = BearingsViewState.TYPING
    }

    override fun loadFilteredResults() {
        // Shows results the repository already holds without starting a new search.
        viewState = BearingsViewState.SEARCH_RESULTS(bearingRepository.loadSearchResults())
    }

    /**
     * Does nothing when loadAppliedFilters returns null. Otherwise it removes the key from the
     * returned filters and searches the current query with what is left. The callback maps Success
     * to results, Empty to NO_RESULTS and Error to ERROR with its message.
     */
    override fun removeFilter(key: FilterKey) {
        bearingRepository.loadAppliedFilters()?.let {
            it.filters.remove(key)
            viewState = BearingsViewState.LOADING
            bearingRepository.search(query, it) { result ->
                viewState = when (result) {
                    is ResponseResult.Success -> BearingsViewState.SEARCH_RESULTS(result.data)
                    is ResponseResult.Empty -> BearingsViewState.NO_RESULTS
                    is ResponseResult.Error -> BearingsViewState.ERROR(result.message)
                }
            }
        }
    }

    override fun learnMoreAboutBearingSearch(){
        viewState = BearingsViewState.LEARN_MORE
    }

    private fun loadRecentBearings() {
        // LOADING is set and then immediately replaced, so the view runs the loading calls and
        // then the NO_RECENT_PRODUCTS calls in the same pass.
        viewState = BearingsViewState.LOADING

        viewState = BearingsViewState.NO_RECENT_PRODUCTS
    }

    override fun onActivityResult(designation: String?) {
        // A null designation returns before any lookup. Both Empty and Error end in NO_RESULTS, so
        // a failed lookup shows no error message.
        bearingRepository.bearingByDesignation(designation ?: return) { result ->
            viewState = when (result) {
                is ResponseResult.Success -> BearingsViewState.BEARING_DETAILS(result.data.designation)
                is ResponseResult.Empty -> BearingsViewState.NO_RESULTS
                is ResponseResult.Error -> BearingsViewState.NO_RESULTS
            }

        }
    }

    /**
     * Clearing the search goes through the same path as start, ending in NO_RECENT_PRODUCTS.
     */
    override fun clearSearch() {
        loadRecentBearings()
    }

    override suspend fun searchCoroutine(query:String){
        // LOADING and the search_bearing event are set on the main dispatcher before the
        // repository search runs, so the view shows loading for the whole search.
        withContext(Dispatchers.Main) {
            viewState = BearingsViewState.LOADING

            Firebase.analytics.logEvent("search_bearing") {
                param("logged_in", userRepository.isLoggedIn().toString())
            }
        }
        // The repository search runs in the caller's coroutine context, not on the main
        // dispatcher.
        bearingRepository.searchCoroutine(query)

        withContext(Dispatchers.Main){

        }
    }

    companion object {
        /**
         * A strict lower bound used by every populate call that builds a footer: only lists longer
         * than 50 turn the footer flag on.
         */
        const val BEARING_SEARCH_RESULTS_THRESHOLD = 50
    }
}
