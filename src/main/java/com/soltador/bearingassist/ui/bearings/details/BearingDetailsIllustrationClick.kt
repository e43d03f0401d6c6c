/*
 * Click handler that passes the bearing's illustration URL, read at click time, to a navigation
 * callback. A null URL throws IllegalStateException.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.compose.runtime.State
import com.soltador.bearingassist.model.tbd.BearingModel

class BearingDetailsIllustrationClick(private val navigateToImagePreview: (String) -> Unit,
                                    private val bearingData: State<BearingModel>) : () -> Unit {
    override fun invoke() {
        navigateToImagePreview(checkNotNull(bearingData.value.illustrationURL))
    }
}
