/*
 * Holds the previous-mountings, clearance-reduction and shaft-material drive-up selections, mapped
 * for Moshi, Gson and kotlinx.serialization, and builds a default selection map from filter data.
 */
package com.soltador.bearingassist.model.api

import com.google.gson.annotations.SerializedName
import com.soltador.bearingassist.model.view.InstructionType
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DriveUp(
    @SerializedName("previous mountings")
    var previousMountings: DriveUpOptions,
    @SerializedName("clearance reduction")
    var clearanceReduction: DriveUpOptions,
    @SerializedName("shaft material")
    var shaftMaterial: ShaftMaterial
) : java.io.Serializable, Cloneable {
    companion object {
        /**
         * Returns an empty map when filters.driveUp is null. Otherwise it throws if an option list
         * is empty or clearance reduction has fewer than two entries.
         */
        fun createEmptySelection(filters: FiltersResponse): LinkedHashMap<InstructionType, String> {
            val driveUpValues: LinkedHashMap<InstructionType, String> = linkedMapOf()
            filters.driveUp?.let {
                driveUpValues[InstructionType.PREVIOUS_MOUNTINGS] = it.previousMountings.value.first().value
                // Defaults to the second clearance-reduction option, index 1, not the first.
                driveUpValues[InstructionType.CLEARANCE_REDUCTION] = it.clearanceReduction.value[1].value
                driveUpValues[InstructionType.SHAFT_MATERIAL] = it.shaftMaterial.value.first().value
                driveUpValues[InstructionType.BORE_DIAMETER] = "0"
            }

            return driveUpValues
        }
    }

    /**
     * Shallow copy: the clone shares its option objects with the original.
     */
    public override fun clone(): DriveUp {
        return super.clone() as DriveUp
    }

    fun isEmpty(): Boolean {
        return this.previousMountings.isEmpty()
            && this.clearanceReduction.isEmpty()
            && this.shaftMaterial.isEmpty()
    }
}
