/*
 * Declares the bearing data contract: text search with optional AppliedFilters, stored filters and
 * search results, per-designation detail lookups, event reporting, and lookups by EAN code or by
 * designation. Several operations exist twice, once delivering a ResponseResult to a callback and
 * once as a suspend function returning a Kotlin Result.
 */
package com.soltador.bearingassist.backend.bearing

import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.model.api.Bearing
import com.soltador.bearingassist.model.api.ChecklistItemDataModel
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.view.AppliedFilters
import com.soltador.bearingassist.model.view.BearingAbstractViewModel
import com.soltador.bearingassist.model.view.BearingDimensionsViewModel
import com.soltador.bearingassist.model.view.BearingViewModel

interface BearingRepository {
    /**
     * Filters default to null, so callers may search by query alone.
     */
    fun search(query: String, filters: AppliedFilters? = null, callback: (ResponseResult<List<BearingViewModel>>) -> Unit)
    fun loadAppliedFilters(): AppliedFilters?
    fun applyFilters(query: String, filters: AppliedFilters, callback: (ResponseResult<Int>) -> Unit)
    fun clearFilters()
    fun getFilterType(): Any?
    fun getBasicDesignation(designation: String): String?
    fun getDimensionsData(designation: String): BearingDimensionsViewModel?
    fun getAbstractData(designation: String): BearingAbstractViewModel?
    fun getSelectedBearingDescription(): List<String>
    fun getFromCache(designation: String): Bearing?
    fun sendEvent(designation: String, type: String, subType: String)
    fun bearing(eanCode: String, callback: (ResponseResult<Bearing>) -> Unit)
    fun initialChecklistItems(): List<ChecklistItemDataModel>
    fun updateFilters(filters: AppliedFilters)
    fun loadSearchResults(): List<BearingViewModel>
    fun bearingByDesignation(designation: String, callback: (ResponseResult<Bearing>) -> Unit)

    // return Result type data
    suspend fun searchCoroutine(query: String, filters: AppliedFilters? = null): Result<List<BearingViewModel>>
    /**
     * These suspend instead of taking a callback and carry failure in Kotlin's Result; a
     * successful Result may still hold a null model.
     */
    suspend fun fetchBearingByDesignation(designation: String): Result<BearingModel?>
    suspend fun fetchBearingByEAN(eanCode: String): Result<BearingModel?>
    suspend fun fetchDescription(designation: String): Result<List<String>?>
}
