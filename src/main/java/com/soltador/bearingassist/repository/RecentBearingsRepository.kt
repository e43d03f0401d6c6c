/*
 * Keeps a most-recent-first list of bearings in a DataStore named recent_bearings. Adding a
 * bearing reads the stored list once, puts the bearing at the front, removes older entries with
 * the same designation and trims the tail. It then writes the whole list back.
 */
package com.soltador.bearingassist.repository

import android.content.Context
import androidx.datastore.dataStore
import com.soltador.bearingassist.model.tbd.RecentBearingModel
import com.soltador.bearingassist.util.Constants
import kotlinx.coroutines.flow.firstOrNull

val Context.recentBearingsStore by dataStore("recent_bearings", RecentBearingsDataModelSerializer)

class RecentBearingsRepository(private val context: Context) {

    private val recentBearings get() = context.recentBearingsStore.data

    suspend fun fetchRecentBearings(): List<RecentBearingModel>? {
        return recentBearings.firstOrNull()?.let { it }
    }

    suspend fun addRecentBearing(recentBearing: RecentBearingModel): List<RecentBearingModel>? {
        // Entries are matched by designation only. A stored list already at MAX_RECENT_BEARINGS,
        // plus the new bearing, has one entry too many, so dropLast(1) removes the oldest.
        val recentBearingList = fetchRecentBearings()?.let {
            listOf(recentBearing, *it.filterNot { it.designation == recentBearing.designation }
                    .toTypedArray()
                )
                .run { if(size > Constants.MAX_RECENT_BEARINGS) dropLast(1) else this }
        } ?: listOf(recentBearing)
        context.recentBearingsStore.updateData { recentBearingList }
        return recentBearingList
    }

    suspend fun updateRecentBearings(recentBearings: List<RecentBearingModel>?): List<RecentBearingModel>? {
        return context.recentBearingsStore.updateData { recentBearings }
    }

}
