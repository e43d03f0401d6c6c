/*
 * Click handler that passes the bearing's photo URL, read from the state at click time, to the
 * image preview callback. A null photoURL throws IllegalStateException.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.compose.runtime.State
import com.soltador.bearingassist.model.tbd.BearingModel

class BearingDetailsPhotoClick(private val navigateToImagePreview: (String) -> Unit,
                               private val bearingData: State<BearingModel>) : () -> Unit {
    override fun invoke() {
        navigateToImagePreview(checkNotNull(bearingData.value.photoURL))
    }
}
