/*
 * Callback that negates the held MutableState<Boolean> on each call, so two calls restore the
 * original value.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.runtime.MutableState

class ToggleClearanceReductions(
    private val shouldShowClearanceReductions: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        this.shouldShowClearanceReductions.value = !shouldShowClearanceReductions.value
    }
}
