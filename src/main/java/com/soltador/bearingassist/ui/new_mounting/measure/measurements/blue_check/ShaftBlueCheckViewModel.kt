package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check

import androidx.lifecycle.ViewModel
import com.soltador.bearingassist.backend.unit.UnitStorage
import javax.inject.Inject

/**
 * Holds only the unit storage, exposed for the screen to read.
 */
class ShaftBlueCheckViewModel @Inject constructor(
    val unitStorage: UnitStorage
) : ViewModel() {
}
