/*
 * Backs the bearing search screen by holding the search text, the filter parameters, the dimension
 * tab and the results as state flows. The init coroutine first restores the stored dimension tab.
 * It then runs searchBearings under a shared mutex for each debounced query value and each
 * non-null filter value; searchBearings sets viewState and bearings. Recently viewed bearings live
 * in a separate flow: they are loaded, added and persisted through the recents repository, and
 * re-fetched when the language changes. Filter and tab changes are handed to helper objects built
 * over this ViewModel.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.DimensionsType
import com.soltador.bearingassist.model.view.FilterKey
import com.soltador.bearingassist.repository.DimensionsStoreRepository
import com.soltador.bearingassist.repository.RecentBearingsRepository
import com.soltador.bearingassist.ui.bearings.filters.dto.BearingFilterParams
import com.soltador.bearingassist.ui.bearings.filters.dto.hasAnyDimensionFilter
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.UnitType
import com.soltador.bearingassist.util.inchToMm
import com.soltador.bearingassist.util.mmToInch

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(FlowPreview::class)
@HiltViewModel
class BearingsViewModel @Inject constructor(
    private val bearingRepository: BearingRepository,
    private val recentBearingsRepository: RecentBearingsRepository,
    val unitStorage: UnitStorage,
    val dimensionsStore: DimensionsStoreRepository,
    val userRepository: UserRepository
) : ViewModel() {

    val searchQuery: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Stays null until filters are applied, cleared or reset; the filter collector in init ignores
     * null, so only a non-null value starts a search.
     */
    var bearingFilters: MutableStateFlow<BearingFilterParams?> = MutableStateFlow(null)
    val selectedTab: MutableStateFlow<DimensionsType> = MutableStateFlow(DimensionsType.INTERVAL)
    val viewState = MutableStateFlow(BearingsViewState.LOADING)
    val bearings = MutableStateFlow<List<BearingModel>>(mutableListOf())
    val recentBearings = MutableStateFlow<List<RecentBearingModel>>(mutableListOf())
    val isFetchingRecentBearings = MutableStateFlow(false)
    /**
     * Serializes searchBearings so that a query-driven search and a filter-driven search cannot
     * interleave their writes to viewState and bearings.
     */
    private val searchMutex = Mutex()

    init {
        viewModelScope.launch {

            // Read before any collector starts, so the tab is restored before the first search; it
            // falls back to INTERVAL when nothing is stored.
            val dimensionTypeFromStore = dimensionsStore.fetchDimension()
            selectedTab.value = dimensionTypeFromStore?.dimension ?: DimensionsType.INTERVAL

            // A combine over a single flow acts as a map. stateIn with only a scope launches the
            // collection in this coroutine and suspends until the first value, so the filter
            // collector below starts only after the first debounced query has been searched.
            combine(
                searchQuery
                    .debounce(Constants.INPUT_DEBOUNCE),
            ) {
                // Logged on every debounced emission, including the initial null query.
                Firebase.analytics.logEvent("search_bearing") {
                    param("logged_in", userRepository.isLoggedIn().toString())
                }
                searchMutex.withLock { searchBearings() }
            }.stateIn(this)

            bearingFilters.collect {
                // Skips the initial null so that startup does not run a second search on top of
                // the query path.
                if( it != null) {
                    searchMutex.withLock { searchBearings() }
                }

            }

        }
    }

    private suspend fun searchBearings() {

        viewState.value = BearingsViewState.LOADING

        // The linked map keeps the filter order: inner, outer, depth, bearing type.
        val appliedFilters = bearingFilters.value?.let {
            AppliedFilters(
                linkedMapOf(
                    FilterKey.INNER_DIAMETER to it.innerDiameter,
                    FilterKey.OUTER_DIAMETER to it.outerDiameter,
                    FilterKey.DEPTH to it.depth,
                    FilterKey.BEARING_TYPE to it.bearingType,
                )
            )
        }

        // The elvis binds tighter than &&, so this reads (no filters or all filter values empty)
        // and an empty query; for example, no filters and "" skip the backend, but a bearing type
        // alone triggers a search.
        if (appliedFilters?.allValuesEmpty() ?: true && searchQuery.value.isNullOrEmpty()) {
            if (recentBearings.value.isNotEmpty()) {
                // While localizeRecentBearingsDescription runs, the state is left as LOADING; that
                // method sets RECENT itself when it finishes.
                if (!isFetchingRecentBearings.value) {
                    viewState.value = BearingsViewState.RECENT
                }
            } else {
                viewState.value = BearingsViewState.INITIAL
            }
        }else {
            // A null query is sent as an empty string, so a filter-only search still reaches the
            // repository.
            val response = bearingRepository.searchCoroutine(searchQuery.value ?: "", appliedFilters)

            if (response.isSuccess) {
                val result = response.getOrNull()
                // An empty successful result shows ERROR_NO_MATCHING, and bearings is set to an
                // empty list below.
                if (result!!.isEmpty()) {
                    viewState.value = BearingsViewState.ERROR_NO_MATCHING
                } else {
                    viewState.value = BearingsViewState.BEARINGS
                }
                bearings.value = result.map {
                    BearingModel(
                        designation = it.designation,
                        shortDescription = it.shortDescription,
                        photoURL = it.photoUrl
                    )
                }
            }

            // On failure the view shows ERROR and any earlier results are cleared.
            if (response.exceptionOrNull() != null) {
                viewState.value = BearingsViewState.ERROR
                bearings.value = emptyList()
            }
        }
    }

    fun clearFilters() {
        // Assigns a non-null value, so the filter collector runs searchBearings again.
        bearingFilters.value = BearingFilterParams()
    }

    fun onSearchQueryChange(query: String) {
        searchQuery.value = query
    }

    // A bearing found by a scan is recorded as recent, described in the page's language.
    fun onScan(designation: String, lang: String) {
        updateRecentBearingsByDesignation(designation, lang)
    }

    fun onApplyFilters(params: BearingFilterParams) {
        BearingsPageFilterChange(this)(params)
    }

    fun onTabChange(tab: DimensionsType) {
        BearingsPageTabChange(this)(tab)
    }

    // Dimensions applied under the other tab are dropped; the bearing type stays applied.
    fun onResetFilters() {
        // Nothing is emitted when no dimension is set, so no extra search runs.
        bearingFilters.value?.takeIf { it.hasAnyDimensionFilter() }?.let {
            bearingFilters.value = it.copy(innerDiameter = "", outerDiameter = "", depth = "")
        }
    }

    fun onClearFilters() {
        clearFilters()
    }

    fun updateRecentBearings(clickedBearing: RecentBearingModel, fetchBearing: Boolean = false) {
        viewModelScope.launch {
            // NonCancellable lets the fetch and the recents write finish even if viewModelScope is
            // cancelled when the screen closes.
            withContext(NonCancellable) {
                var bearingToAdd: RecentBearingModel = clickedBearing

                // If the fetch fails, the clicked model is recorded as it was passed in.
                if (fetchBearing) {
                    bearingToAdd =
                        bearingRepository.fetchBearingByDesignation(clickedBearing.designation)
                            .getOrNull()?.toRecentModel(clickedBearing.lang) ?: clickedBearing
                }

                val recents = recentBearingsRepository.addRecentBearing(bearingToAdd)
                // A null from the repository leaves the shown list unchanged.
                if (recents != null) {
                    recentBearings.value = recents
                }
            }
        }
    }

    /**
     * @param designation the designation of the bearing to add.
     * @param lang the language in which to get the bearing description in.
     */
    fun updateRecentBearingsByDesignation(designation: String, lang: String) {
        viewModelScope.launch {
            withContext(NonCancellable) {
                val response =
                    bearingRepository.fetchBearingByDesignation(designation = designation)
                // If the fetch fails, nothing is recorded and the recents stay as they are.
                val result = response.getOrNull()?.toRecentModel(lang) ?: return@withContext

                val recents = recentBearingsRepository.addRecentBearing(result)
                if (recents != null) {
                    recentBearings.value = recents
                }
            }
        }
    }

    suspend fun localizeRecentBearingsDescription(lang: String) {
        // set when at least one recent bearing had to be re-fetched in the new language
        var anyLocalized = false
        viewState.value = BearingsViewState.LOADING
        isFetchingRecentBearings.value = true
        // Bearings are re-fetched one after another, and only those stored in another language. A
        // failed fetch gives a null shortDescription while lang is still set to the new language.
        val newRec = recentBearings.value.map {
            if (it.lang != lang) {
                anyLocalized = true
                val shortDescription = bearingRepository.fetchBearingByDesignation(it.designation)
                    .getOrNull()?.shortDescription

                RecentBearingModel(
                    designation = it.designation,
                    shortDescription = shortDescription,
                    photoURL = it.photoURL,
                    lang = lang
                )
            } else {
                it
            }
        }

        recentBearings.value = newRec

        if (anyLocalized) {
            // The result is persisted in its own coroutine, so this method does not wait for the
            // write; this happens only when something changed.
            viewModelScope.launch {
                //update recent bearings from results.
                recentBearingsRepository.updateRecentBearings(recentBearings.value)
            }
        }

        isFetchingRecentBearings.value = false
        // Clears the LOADING state set above; searchBearings avoids setting it while
        // isFetchingRecentBearings is true.
        viewState.value = if (recentBearings.value.isNotEmpty()) {
            BearingsViewState.RECENT
        } else {
            BearingsViewState.INITIAL
        }
    }

    suspend fun fetchRecentBearings() {
        val recents = recentBearingsRepository.fetchRecentBearings()
        if (recents != null) {
            recentBearings.value = recents
        }
        // set recent bearings as UI state if there are recent bearings and
        // initial UI state is active.
        if (recentBearings.value.isNotEmpty()
            && viewState.value == BearingsViewState.INITIAL
        ) {
            viewState.value = BearingsViewState.RECENT
        }
    }

    fun convertDimensions() {
        // These digit limits are passed to both conversion directions.
        val decimalDigits = unitStorage.getMaxDigitsAfterDecimal()
        val digitsBeforeDecimal = unitStorage.getMaxDigitsBeforeDecimal()
        bearingFilters.value?.let {
            // The direction comes from the unit now selected: if it is IMPERIAL, the stored values
            // are taken as millimetres and converted to inches (25.4 becomes about 1, formatted by
            // the digit limits); otherwise they are converted from inches to millimetres. The
            // bearing type is carried over unchanged, and the non-null assignment triggers a new
            // search.
            bearingFilters.value = if (unitStorage.getUnitType() == UnitType.IMPERIAL) BearingFilterParams(
                innerDiameter = it.innerDiameter.mmToInch(decimalDigits, digitsBeforeDecimal),
                outerDiameter = it.outerDiameter.mmToInch(decimalDigits, digitsBeforeDecimal),
                depth = it.depth.mmToInch(decimalDigits, digitsBeforeDecimal),
                bearingType = it.bearingType
            ) else BearingFilterParams(
                innerDiameter = it.innerDiameter.inchToMm(decimalDigits, digitsBeforeDecimal),
                outerDiameter = it.outerDiameter.inchToMm(decimalDigits, digitsBeforeDecimal),
                depth = it.depth.inchToMm(decimalDigits, digitsBeforeDecimal),
                bearingType = it.bearingType
            )
        }
    }
}
