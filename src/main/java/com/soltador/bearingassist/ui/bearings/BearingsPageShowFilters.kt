/*
 * Each call returns a new boolean state set to false; callers must remember it to keep it across
 * recompositions.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BearingsPageShowFilters : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
