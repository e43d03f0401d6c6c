/*
 * Lists the two shaft shapes with a string value and a display index; the companion returns them
 * sorted by index, and their titles from inside a composable.
 */
package com.soltador.bearingassist.model.api

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable

@Serializable
enum class ShaftType(
    val value: String,
    val index: Int
) {
    CYLINDRICAL("cylindrical", 0),
    TAPERED("tapered", 1);

    companion object {
        val sortedList: List<ShaftType>
            get() = values().sortedBy { it.index }

        @Composable
        fun getTitles() = values().sortedBy { it.index }.map { it.title }
    }
}
