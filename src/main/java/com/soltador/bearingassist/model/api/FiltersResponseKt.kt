/*
 * Copies category-to-index maps with cloned keys and matches saved filter selections against
 * filter categories.
 */
package com.soltador.bearingassist.model.api

import com.soltador.bearingassist.model.tbd.FilterSelection

fun LinkedHashMap<FilterCategory, Int>.deepClone(): LinkedHashMap<FilterCategory, Int> {
    val mutableMap = linkedMapOf<FilterCategory, Int>()
    this.forEach { (category, categoryValue) ->
        mutableMap[category.clone()] = categoryValue
    }
    return mutableMap
}

/**
 * For each category, the first selection whose key equals category.value picks the filter with the
 * same value; for example, key "size" with value "b" against filters "a" and "b" gives (category,
 * 1). Categories with no selection or no matching filter are dropped, and input order is kept.
 */
fun List<FilterCategory>.mapToFilterSelection(selectedFilters: List<FilterSelection>): List<Pair<FilterCategory, Int>> {
    return this.mapNotNull { category ->
        val selectedFilter = selectedFilters.firstOrNull { it.key == category.value }
        val indexOfFilter = selectedFilter?.let { filter ->
            category.filters.indexOfFirst { it.value == filter.value }
        } ?: -1
        if (indexOfFilter != -1) category to indexOfFilter else null
    }
}
