/*
 * Holds the top-level filter category tree and optional drive-up data, is annotated for Gson,
 * Moshi and kotlinx serialization, and offers an emptiness check and an empty factory.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FiltersResponse(
    @SerializedName("routes")
    val rootFilterCategory: FilterCategory,
    @SerializedName("drive-up")
    val driveUp: DriveUp?,
) : java.io.Serializable,
    Cloneable {
    public override fun clone(): FiltersResponse {
        // Object.clone makes a shallow copy, so the clone shares the same rootFilterCategory and
        // driveUp instances.
        return super.clone() as FiltersResponse
    }

    /**
     * True only when the root category has no filters, an empty value and an empty label, and
     * driveUp is null.
     */
    fun isEmpty(): Boolean = rootFilterCategory.filters.isEmpty() && rootFilterCategory.value.isEmpty() &&
        rootFilterCategory.label.isEmpty() &&
        driveUp == null

    companion object {
        fun createEmpty(): FiltersResponse =
            FiltersResponse(
                FilterCategory.createEmpty(),
                null,
            )
    }
}
