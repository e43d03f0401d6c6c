/*
 * Keeps an in-memory copy of the most recent bearing results from BearingService and turns them
 * into view models. The callback-based search, applyFilters and EAN lookup each replace the cache
 * with the latest hits, or empty it on Empty or Error. loadSearchResults, getFromCache and the
 * abstract, dimension and basic-designation getters then read whatever the most recent of those
 * calls left behind. Filters stored by applyFilters or updateFilters are reused by searches that
 * pass none. fetchDescription stores the description list that getSelectedBearingDescription
 * returns.
 */
package com.soltador.bearingassist.backend.bearing

import android.util.Log
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.Bearing
import com.soltador.bearingassist.model.api.ChecklistItemDataModel
import com.soltador.bearingassist.model.api.ChecklistType
import com.soltador.bearingassist.model.api.EventRequestData
import com.soltador.bearingassist.model.api.getBasicDesignation
import com.soltador.bearingassist.model.api.toAbstractViewModel
import com.soltador.bearingassist.model.api.toDimensionsViewModel
import com.soltador.bearingassist.model.api.toViewModel
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingAbstractViewModel
import com.soltador.bearingassist.model.view.BearingDimensionsViewModel
import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.util.TAG

/**
 * Implement the Bearing Repository.
 * Use the service class to do network calls.
 * Store data in memory.
 */
class BearingRepositoryImpl(private val service: BearingService) : BearingRepository {
    // memory data
    private var appliedFilters: AppliedFilters? = null
    /**
     * Only refreshCache changes this list, and it always clears it before adding, so lookups see
     * the hits of the last refreshing call only.
     */
    private val cachedBearings = mutableListOf<Bearing>()
    /**
     * Replaced by a fresh copy on each successful fetchDescription; a failed fetch keeps the
     * previous descriptions.
     */
    private var selectedBearingDescriptions = mutableListOf<String>()

    /**
     * Call the service search method, refresh data and
     * convert the response into a view model.
     */
    override fun search(
        query: String,
        filters: AppliedFilters?,
        callback: (ResponseResult<List<BearingViewModel>>) -> Unit
    ) {
        // Filters passed in win, then the stored filters, then an empty map. For example, null
        // filters with nothing stored sends no filter parameters. This method never stores the
        // filters it is given.
        val filterMap = filters?.filterParameters() ?: appliedFilters?.filterParameters() ?: mapOf()

        service.search(query, filterMap) { response ->
            if (response is ResponseResult.Success) {
                // The try covers both caching and conversion, so if toViewModel throws, the cache
                // already holds the new hits while the caller gets an Error with the message, or
                // an empty string when there is none.
                try {
                    refreshCache(response.data.hits)
                    val viewModel = response.data.hits.map(Bearing::toViewModel)
                    callback(ResponseResult.Success(viewModel))
                } catch (exception: Exception) {
                    callback(ResponseResult.Error(exception.localizedMessage ?: ""))
                }
            } else if (response is ResponseResult.Empty) {
                // Empty and Error both clear the cache, so stale hits from an earlier search
                // cannot be read afterwards.
                refreshCache(null)
                callback(ResponseResult.Empty())
            } else if (response is ResponseResult.Error) {
                refreshCache(null)
                callback(ResponseResult.Error(response.message))
            }
        }
    }

    override suspend fun searchCoroutine(
        query: String,
        filters: AppliedFilters?
    ): Result<List<BearingViewModel>> {
        val filterMap = filters?.filterParameters() ?: appliedFilters?.filterParameters() ?: mapOf()

        // Result.map runs only on success, so a failed search leaves the previous cache in place,
        // unlike the callback version. Exceptions thrown by toViewModel are not caught by map and
        // escape this call.
        return service.searchCoroutine(query, filterMap).map { searchResponse ->
            refreshCache(searchResponse.hits)
            searchResponse.hits.map { it.toViewModel() }
        }
    }

    /**
     * Return search results.
     */
    override fun loadSearchResults(): List<BearingViewModel> {
        // Builds new view models on each call; the list is empty after a failed or empty lookup.
        return cachedBearings.map {
            it.toViewModel()
        }
    }

    /**
     * Update filter data while applying filters.
     * Call the service search method, refresh data and
     * return the number of hits.
     */
    override fun applyFilters(
        query: String,
        filters: AppliedFilters,
        callback: (ResponseResult<Int>) -> Unit
    ) {
        // Filters are stored before the request, so they stay applied even if the request fails.
        updateFilters(filters)

        service.search(query, filters.filterParameters()) { response ->
            if (response is ResponseResult.Success) {
                refreshCache(response.data.hits)
                // Only the hit count is reported; the hits themselves are read later through
                // loadSearchResults.
                callback(ResponseResult.Success(response.data.hits.size))
            } else if (response is ResponseResult.Empty) {
                refreshCache(null)
                callback(ResponseResult.Empty())
            } else if (response is ResponseResult.Error) {
                refreshCache(null)
                callback(ResponseResult.Error(response.message))
            }
        }
    }

    /**
     * Clear the filter data.
     */
    override fun clearFilters() {
        // Clears the stored object in place and keeps the reference; nothing happens when no
        // filters were ever stored.
        appliedFilters?.clearFilters()
    }

    /**
     * Null when no filters have been stored.
     */
    override fun getFilterType() = appliedFilters?.getFilterType()

    /**
     * Call the service bearing method with the EAN code, refresh data and
     * return the bearing.
     */
    override fun bearing(eanCode: String, callback: (ResponseResult<Bearing>) -> Unit) {
        // The EAN code is sent with a leading 0
        service.bearing("0$eanCode", SearchType.EAN_CODE) { response ->
            if (response is ResponseResult.Success) {
                // The single bearing replaces the cache, so getFromCache afterwards finds only
                // this one.
                refreshCache(listOf(response.data))
                callback(ResponseResult.Success(response.data))
            } else if (response is ResponseResult.Empty) {
                refreshCache(null)
                callback(ResponseResult.Empty())
            } else if (response is ResponseResult.Error) {
                refreshCache(null)
                callback(ResponseResult.Error(response.message))
            }
        }
    }

    /**
     * Call the service bearing method with the designation, refresh data and
     * return the bearing.
     */
    override fun bearingByDesignation(designation: String, callback: (ResponseResult<Bearing>) -> Unit) {
        // Unlike bearing, Empty and Error leave the cache untouched here.
        service.bearing(designation, SearchType.DESIGNATION) { response ->
            if (response is ResponseResult.Success) {
                refreshCache(listOf(response.data))
                callback(ResponseResult.Success(response.data))
            } else if (response is ResponseResult.Empty) {
                callback(ResponseResult.Empty())
            } else if (response is ResponseResult.Error) {
                callback(ResponseResult.Error(response.message))
            }
        }
    }

    /**
     * Returns a BearingModel directly and leaves the cache untouched.
     */
    override suspend fun fetchBearingByDesignation(designation: String): Result<BearingModel> {
        return service.bearingAsync(designation, SearchType.DESIGNATION)
    }

    override suspend fun fetchBearingByEAN(eanCode: String): Result<BearingModel> {
        // Same leading zero as bearing, so "123" is sent as "0123"; the cache is not touched.
        return service.bearingAsync("0$eanCode", SearchType.EAN_CODE)
    }

    override suspend fun fetchDescription(designation: String): Result<List<String>> {
        return service.fetchDescription(designation).also { result ->
            result.onSuccess {
                // Stores a copy, so later changes to the list held by the result do not affect the
                // stored descriptions.
                selectedBearingDescriptions = ArrayList(it)
            }
        }
    }

    /**
     * Returns the description of the selected bearing
     */
    override fun getSelectedBearingDescription(): List<String> = selectedBearingDescriptions

    /**
     * Returns the cached bearing with the given designation, or null if it is not cached.
     */
    override fun getFromCache(designation: String): Bearing? {
        // Exact, case-sensitive match; if several hits share a designation, the first one wins.
        return cachedBearings.firstOrNull {
            it.designation == designation
        }
    }

    /**
     * Null behaves like an empty list: the cache is simply cleared.
     */
    private fun refreshCache(newData: List<Bearing>?) {
        cachedBearings.clear()
        newData?.let {
            cachedBearings.addAll(it)
        }
    }

    /**
     * Null unless a previous search or lookup left this designation in the cache.
     */
    override fun getAbstractData(designation: String): BearingAbstractViewModel? {
        val bearingAbstractData = getFromCache(designation)
        return bearingAbstractData?.toAbstractViewModel()
    }

    /**
     * Same cache dependency as getAbstractData.
     */
    override fun getDimensionsData(designation: String): BearingDimensionsViewModel? {
        val bearingDimensionData = getFromCache(designation)
        return bearingDimensionData?.toDimensionsViewModel()
    }

    /**
     * Same cache dependency as getAbstractData.
     */
    override fun getBasicDesignation(designation: String): String? {
        val bearingDimensionData = getFromCache(designation)
        return bearingDimensionData?.getBasicDesignation()
    }

    override fun initialChecklistItems(): List<ChecklistItemDataModel> {
        // One unchecked item for each ChecklistType, in enum declaration order.
        return ChecklistType.values().map { ChecklistItemDataModel(it, false) }
    }

    override fun sendEvent(designation: String, type: String, subType: String) {
        val eventRequest = EventRequestData(designation)
        // The outcome is only logged and never reported to the caller.
        service.sendEvent(eventRequest, type, subType) { result ->
            if (result is ResponseResult.Success) {
                Log.i(TAG, "Successfully sent event for subType $subType")
            } else {
                Log.e(TAG, "Failed to send event for subType $subType")
            }
        }
    }

    override fun loadAppliedFilters(): AppliedFilters? {
        return appliedFilters
    }

    /**
     * Replaces the stored reference, which later searches use when they are given no filters.
     */
    override fun updateFilters(filters: AppliedFilters) {
        appliedFilters = filters
    }

}
