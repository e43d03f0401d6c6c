/*
 * Each call creates a new mutable Compose state holding an integer pair, with both values starting
 * at zero.
 */
package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.mutableStateOf

object ReportsPageScrollState : Function0<androidx.compose.runtime.MutableState<kotlin.Pair<kotlin.Int, kotlin.Int>>> {
    override fun invoke(): androidx.compose.runtime.MutableState<Pair<Int, Int>> {
        return mutableStateOf(Pair(0, 0))
    }
}
