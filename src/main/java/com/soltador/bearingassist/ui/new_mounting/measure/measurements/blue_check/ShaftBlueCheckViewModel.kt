/*
 * Gives the blue check screen the injected unit storage through Hilt; it holds no other state or
 * logic.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check

import androidx.lifecycle.ViewModel
import com.soltador.bearingassist.backend.unit.UnitStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShaftBlueCheckViewModel @Inject constructor(
    val unitStorage: UnitStorage
) : ViewModel() {
}
