/*
 * Gives each Context a lazily created DataStore that keeps one nullable DimensionModel in the file
 * "dimensions_storage", read and written by DimensionModelSerializer.
 */
@file:JvmName("DImensionsStoreKt")

package com.soltador.bearingassist.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

import com.soltador.bearingassist.model.tbd.DimensionModel

val Context.dimensionsStore: DataStore<DimensionModel?> by dataStore(
    fileName = "dimensions_storage",
    serializer = DimensionModelSerializer,
)
