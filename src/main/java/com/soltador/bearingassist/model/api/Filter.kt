/*
 * A selectable filter option with label and value, and an optional nested category that Gson reads
 * from JSON key "next".
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
data class Filter(
    @SerializedName("next") val subCategory: FilterCategory?,
    val label: String,
    val value: String
) : Serializable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Filter {
        // Shallow copy; the clone shares the same subCategory object.
        return super.clone() as Filter
    }
}
