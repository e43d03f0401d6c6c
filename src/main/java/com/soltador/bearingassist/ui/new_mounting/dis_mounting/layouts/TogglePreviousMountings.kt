/*
 * Callback that negates the held MutableState<Boolean> on each call, so two calls restore the
 * original value.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.runtime.MutableState

class TogglePreviousMountings(
    private val shouldShowPreviousMountings: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        shouldShowPreviousMountings.value = !shouldShowPreviousMountings.value
    }
}
