/*
 * Lists the housing variants with their string values and display positions, and exposes them
 * sorted by position, with SPLIT before NON_SPLIT.
 */
package com.soltador.bearingassist.model.api

import androidx.compose.runtime.Composable

enum class HousingType (
    val value: String,
    val position: Int,
) {
    SPLIT(value = "split", position = 0),
    NON_SPLIT(value = "non-split", position = 1),
    ;

    companion object {
        @Composable
        fun getTitles() = entries.sortedBy { it.position }.map { getTitle(it) }

        fun getSortedList() = entries.sortedBy { it.position }
    }
}
