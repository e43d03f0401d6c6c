/*
 * A group of filter options forming a tree through each option's sub-category; Gson reads options
 * from JSON key "options", and categories sort by label, then value.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@kotlinx.serialization.Serializable
data class FilterCategory(
    @SerializedName("options") val filters: List<Filter>,
    val value: String,
    val label: String
) : Serializable, Comparable<FilterCategory>, Cloneable {

    // This category followed by every nested sub-category, depth first
    fun getAllFilters(): List<FilterCategory> {
        // Options without a sub-category add nothing, so a leaf category yields just itself.
        return listOf(this) + filters.flatMap { it.subCategory?.getAllFilters().orEmpty() }
    }

    override fun compareTo(other: FilterCategory): Int {
        return COMPARATOR.compare(this, other)
    }

    public override fun clone(): FilterCategory {
        // Shallow copy; the clone shares the same filters list.
        return super.clone() as FilterCategory
    }

    companion object {
        private val COMPARATOR = compareBy<FilterCategory> { it.label }.thenBy { it.value }
        fun createEmpty() = FilterCategory(emptyList(), "", "")
    }
}
