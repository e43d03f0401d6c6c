/*
 * Reads and replaces the single DimensionModel held in the context's dimensionsStore, taking its
 * current value once rather than following later changes.
 */
package com.soltador.bearingassist.repository

import android.content.Context
import com.soltador.bearingassist.model.tbd.DimensionModel
import kotlinx.coroutines.flow.firstOrNull

class DimensionsStoreRepository(private val context: Context) {

    private val dimension get() = context.dimensionsStore.data

    suspend fun fetchDimension(): DimensionModel? {
        return dimension.firstOrNull()
    }

    suspend fun updateDimension(dimension: DimensionModel): DimensionModel? {
        return context.dimensionsStore.updateData { dimension}
    }

}
