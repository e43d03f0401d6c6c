/*
 * Callback that writes the chosen unit into a caller-owned state, so anything reading that state
 * sees the new unit.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.runtime.MutableState
import com.soltador.bearingassist.util.UnitType

internal class BearingsPageUnitSelection(
    private val currentUnit: MutableState<UnitType>
) : (UnitType) -> Unit {
    override fun invoke(unit: UnitType) {
        currentUnit.value = unit
    }
}
