/*
 * Instruction kinds, serializable with kotlinx.serialization; entries marked @SerialName are
 * written under that camel-case name and the rest under their constant name, while the value label
 * is separate from both.
 */
package com.soltador.bearingassist.model.view

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InstructionType(var value: String) {
    SEATING_TYPE("seating type"),
    MOUNT_METHOD("mounting method"),
    DISMOUNT_METHOD("dismounting method"),
    HYDRAULIC_MOUNTING("Hydraulic mounting"),
    INTERFERENCE_FIT("interference fit"),
    @SerialName("clearanceReduction")
    CLEARANCE_REDUCTION("Clearance Reduction"),
    @SerialName("shaftMaterial")
    SHAFT_MATERIAL("Shaft Material"),
    @SerialName("shaftBoreDiameter")
    BORE_DIAMETER("Bore diameter"),
    SHAFT_BORE_DIAMETER("shaft bore diameter"),
    CONFIGURATION("configuration"),
    OPTION("option"),
    @SerialName("previousMountings")
    PREVIOUS_MOUNTINGS("Previous Mountings"),
    DRIVE_UP("drive-up"),
    HYDRAULIC_NUT("Hydraulic nut");

    companion object {
        private val map = values().associateBy {
            it.value
        }
        /**
         * Looks up an entry by its value label with an exact, case-sensitive match, so "Bore
         * diameter" finds BORE_DIAMETER and unknown text returns null.
         */
        fun get(value: String) = map[value]
    }
}
