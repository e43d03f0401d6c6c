/*
 * Keeps the active filters in an insertion-ordered map keyed by FilterKey. setFilter edits the map
 * as a toggle, and filterParameters turns it into string pairs named by each key's key field.
 * clearFilters empties the map but keeps the FILTER_TYPE entry.
 */
package com.soltador.bearingassist.model.view

data class AppliedFilters(
    val filters: LinkedHashMap<FilterKey, Any> = LinkedHashMap()
) {
    /**
     * Returns true for an empty map, or when every value's toString() is empty, so a map holding
     * only an empty string as INNER_DIAMETER also counts as empty.
     */
    fun allValuesEmpty(): Boolean {
        return if(filters.isEmpty()) {
            true
        } else {
            filters.all { it.value.toString().isEmpty() }
        }
    }

    /**
     * Returns the value held before the call, or null if the key was absent.
     */
    fun setFilter(key: FilterKey, value: Any?): Any? {
        val oldValue = filters[key]
        // Setting the value a key already holds removes that key, so repeating a choice switches
        // the filter off; passing null also removes it.
        if (value == null || oldValue == value) {
            filters.remove(key)
        } else {
            filters[key] = value
        }
        return oldValue
    }

    fun filterParameters(): Map<String, String> {
        return filters.map {
            val filterKey = it.key.key
            // A BearingType is sent as its code, so DEEP_GROOVE_BALL_BEARING becomes "BB1"; any
            // other value uses toString().
            val value = when (val incomingValue = it.value) {
                is BearingType ->  {
                    incomingValue.value
                }
                else -> incomingValue.toString()
            }
            Pair(filterKey,value)
        }.toMap()
    }

    fun getFilterType(): Any? {
        return filters[FilterKey.FILTER_TYPE]
    }

    // Removes every filter except the filter type
    fun clearFilters() {
        val savedFilters = linkedMapOf<FilterKey, Any>()
        filters.forEach { (key, value) ->
            if(key == FilterKey.FILTER_TYPE) {
                savedFilters[key] = value
            }
        }
        filters.clear()
        // When no filter type was saved, the null value makes this call only remove a key that is
        // already gone.
        setFilter(FilterKey.FILTER_TYPE, savedFilters[FilterKey.FILTER_TYPE])
    }
}
