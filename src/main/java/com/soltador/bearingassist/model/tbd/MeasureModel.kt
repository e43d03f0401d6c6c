/*
 * Holds a measurement checklist made of blue-check, shaft and housing parts plus a completion
 * flag, and can be parcelled or serialized under the name measure. updateMeasureModel fills
 * dimensions from a BearingModel, and clone copies the parts too.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.util.convertToDouble
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("measure")
data class MeasureModel(
    var blueCheck: BlueCheckModel = BlueCheckModel(),
    var shaft: ShaftModel = ShaftModel(),
    var housing: HousingModel = HousingModel(),
    var isCompleted: Boolean = false
): AnyMetadata, Cloneable {
    override fun isEqual(other: AnyMetadata): Boolean = this == other

    override fun hasUserCompletedPosition(): Boolean = isCompleted

    /**
     * The flag yields only two states, so a partly filled model still reports NOT_STARTED.
     */
    override val checklistCompleteness: CompletenessState get() = when (isCompleted) {
        true -> CompletenessState.COMPLETED
        false -> CompletenessState.NOT_STARTED
    }

    fun updateMeasureModel(descriptions: List<String>, bearingModel: BearingModel): ShaftModel.Tapered.Dimensions {
        // Idealmente se reemplaza por el diametro del agujero
        val innerDiameter = bearingModel.boreDiameter?.convertToDouble()
        val outerDiameter = bearingModel.outerDiameter?.convertToDouble()

        // This is a case-insensitive substring match, and one matching description is enough to
        // treat the bore as tapered.
        val isTapered = descriptions.any { it.lowercase().contains("Tapered bore".lowercase()) }

        if (!isTapered) {
            shaft.cylindrical.apply { dimensions.diameter = innerDiameter }
        }

        housing.apply {
            dimensions.diameter = outerDiameter
        }

        shaft.tapered.apply {
            dimensions.apply {
                this.innerDiameter = innerDiameter
                this.widthB = bearingModel.width?.convertToDouble()
            }
        }

        // Returns the object stored in shaft, so edits by the caller change this model.
        return shaft.tapered.dimensions
    }

    override fun clone(): MeasureModel {
        // super.clone copies fields shallowly, so each part is then replaced by the result of its
        // own clone().
        return (super.clone() as MeasureModel).also {
            it.blueCheck = blueCheck.clone()
            it.shaft = shaft.clone()
            it.housing = housing.clone()
        }
    }
}
