package com.soltador.bearingassist.ui.reports

import androidx.compose.runtime.mutableStateOf

/**
 * Each call creates a new, separate mutable Compose boolean state that starts as false.
 */
object ShouldShowDeleteAlertState : Function0<androidx.compose.runtime.MutableState<kotlin.Boolean>> {
    override fun invoke(): androidx.compose.runtime.MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
