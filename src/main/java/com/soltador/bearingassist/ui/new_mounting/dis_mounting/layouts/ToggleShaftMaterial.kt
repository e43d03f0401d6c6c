/*
 * Callback that negates the held MutableState<Boolean> on each call, so two calls restore its
 * value.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.runtime.MutableState

class ToggleShaftMaterial(
    private val shouldShowShaftMaterial: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        this.shouldShowShaftMaterial.value = !shouldShowShaftMaterial.value
    }
}
