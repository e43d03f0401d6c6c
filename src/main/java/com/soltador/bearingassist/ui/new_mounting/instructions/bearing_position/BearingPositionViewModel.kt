/*
 * Turns the screen arguments from the saved state into editable Compose state for one bearing
 * position, filled from an existing position or from defaults. The UI changes these fields and the
 * other-product list, then getConstructedBearingPosition builds a BearingPositionModel from their
 * current values. Side of shaft and arrangement are held as enum ordinals, and ordinal 0 counts as
 * no choice both when reading and when building.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.OtherProductModel
import com.soltador.bearingassist.model.tbd.enums.ArrangementType
import com.soltador.bearingassist.model.tbd.enums.SideOfShaftType
import com.soltador.bearingassist.ui.destinations.BearingPositionScreenDestination
import com.soltador.bearingassist.util.findEnumBySerialName
import com.soltador.bearingassist.util.getSerialName

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BearingPositionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = BearingPositionScreenDestination.argsFrom(savedStateHandle)

    val suppliedPositionIndex = args.positionIndex
    /**
     * Null stays null; any other Parcelable must be a BearingPositionModel or this cast throws.
     */
    val suppliedBearingPosition = args.bearingPosition as BearingPositionModel?

    // Initial values
    var positionBearing: MutableStateFlow<BearingModel?> =
        MutableStateFlow(suppliedBearingPosition?.bearing)
    /**
     * With no existing position, the name is the label text plus the index, e.g. label "Bearing"
     * and index 2 give "Bearing 2".
     */
    var positionName: String by mutableStateOf(
        suppliedBearingPosition?.name
            ?: "${args.bearingPositionString} $suppliedPositionIndex"
    )
    /**
     * A missing side falls back to ordinal 0, the no-selection value.
     */
    var positionSideOfShaft = mutableIntStateOf(
        suppliedBearingPosition?.sideOfShaft?.let { SideOfShaftType.from(it) }?.ordinal ?: 0
    )
    /**
     * The stored arrangement is matched against each entry's serial name; no value or no match
     * gives ordinal 0.
     */
    var positionArrangement = mutableIntStateOf(
        suppliedBearingPosition?.arrangement
            ?.let { ArrangementType.entries.toTypedArray().findEnumBySerialName(it) }?.ordinal ?: 0
    )
    var positionOtherProducts: SnapshotStateList<OtherProductModel> =
        suppliedBearingPosition?.otherProducts?.toMutableStateList() ?: mutableStateListOf()

    /**
     * The name is trimmed and any ordinal 0 becomes null, e.g. arrangement ordinal 2 yields
     * entries[2]'s serial name; the product list is passed as is.
     */
    fun getConstructedBearingPosition(): BearingPositionModel = BearingPositionModel(
        bearing = this.positionBearing.value,
        name = this.positionName.trim(),
        sideOfShaft = this.positionSideOfShaft.intValue.takeIf { it != 0 }
            ?.let { SideOfShaftType.entries[it].shorthand }, // All ordinal 0 means no selection was made
        arrangement = this.positionArrangement.intValue.takeIf { it != 0 }
            ?.let { ArrangementType.entries[it].getSerialName() }, // All ordinal 0 means no selection was made
        otherProducts = positionOtherProducts
    )

    /**
     * A non-null index replaces the product at that slot and must be within the list; null
     * appends. The assignment returns Unit, so the elvis branch runs only for a null index.
     */
    fun addOtherProduct(product: OtherProductModel, productIndex: Int?) {
        productIndex
            ?.run { positionOtherProducts[this] = product }
            ?: positionOtherProducts.add(product)
    }

    /**
     * The index must be within the list, or removeAt throws.
     */
    fun removeOtherProduct(index: Int) {
        positionOtherProducts.removeAt(index)
    }

    /**
     * True when no existing position was passed, so a new one is being created.
     */
    val isNewPosition = suppliedBearingPosition == null

}
