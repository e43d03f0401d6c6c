/*
 * Holds a mounting report's data (bearing positions, checklist, report information and asset) and
 * supports copy-on-write edits. updateProperty deep-clones the model and then runs a block on the
 * copy, so callers get a new instance. isEqual compares only the editable content.
 * updateReportInformation writes the server's id, version and report number back into the model.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.backend.serializers.ZonedDateTimeSerializer
import com.soltador.bearingassist.model.api.MountingResponse
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.model.view.toChecklistItemOrNull
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class MountingDataModel(
    var id: String? = null,
    var draft: Boolean = false,
    var positions: MutableList<BearingPositionModel> = mutableListOf(),
    var checklist: MutableList<ChecklistItem> = MountingStep.values().map { it.toChecklistItemOrNull() }
        .mapNotNull { it }.toMutableList(),
    var information: MountingInformation = MountingInformation(),
    var asset: Asset? = null,
    var userId: String? = null,
    var unit: String? = null,
    var version: Int = 1,
    var modifiedBy: String? = null,
    @Serializable(ZonedDateTimeSerializer::class)
    var modifiedDate: ZonedDateTime? = null
) : Cloneable {

    // Deep copy: the clone gets its own lists and copies of the nested models
    public override fun clone(): MountingDataModel {
        return (super.clone() as MountingDataModel).apply {
            positions = positions.map { it.clone() }.toMutableList()
            // Only the list is copied; the ChecklistItem objects are shared with the original.
            checklist = checklist.toMutableList()
            information = information.clone()
            asset = asset?.clone()
        }
    }

    // Ignores id, userId, unit, version, modifiedBy and modifiedDate, so models that differ only
    // in these compare equal.
    fun isEqual(other: MountingDataModel): Boolean {
        return draft == other.draft &&
                positions.isEqual(other.positions) &&
                checklist == other.checklist &&
                information.isEqual(other.information) &&
                asset == other.asset
    }

    fun updateReportInformation(mountingResponse: MountingResponse) {
        // A null id or report number keeps the current value, but version is always overwritten.
        mountingResponse.id?.let { id = it }
        version = mountingResponse.version
        mountingResponse.reportNumber?.let {
            information.reportHeader.reportNumber = it
        }
        // A shared report becomes locked, and an unshared one unlocked.
        information.shareOptions.locked = information.shareOptions.shared
    }

    fun getAllDismountingModels(step: MountingStep): List<DisMountingModel> {
        return positions.filter {
            // Positions whose active metadata for the step is not a DisMountingModel are dropped.
            it.activeMetadata(step) is DisMountingModel
        }.map { it.activeMetadata(step) as DisMountingModel }
    }

    fun getCurrentBearingPositionByIndex(index: Int): BearingPositionModel {
        return positions[index]
    }

    fun getCurrentDismountingModelByIndex(
        index: Int,
        step: MountingStep
    ): DisMountingModel {
        // Reads metadata directly rather than activeMetadata; a bad index or a missing or
        // different model makes this throw.
        return positions[index].metadata[step] as DisMountingModel
    }

    fun getCurrentMeasureModelByIndex(index: Int): MeasureModel {
        return positions[index].metadata[MountingStep.MEASURE] as MeasureModel
    }

    fun updateProperty(block: MountingDataModel.() -> Unit): MountingDataModel {
        // The block runs on the clone, so this instance is left unchanged.
        return this.clone().apply { block() }
    }

    fun getDataSource(): List<MeasureModel> {
        // The as? cast yields null for other types, so those positions are skipped.
        return positions.mapNotNull {
            it.activeMetadata(MountingStep.MEASURE) as? MeasureModel
        }
    }

    fun getImage(image: ImageModel, type: ImageType): ImageModel? {
        // For REPORT the passed image is ignored.
        return if (type == ImageType.REPORT) {
            information.reportHeader.photo
        } else {
            // indexOf matches by equals and returns the stored equal element, or null if there is
            // none.
            val index = information.photos.indexOf(image)
            if (index > -1) {
                information.photos[index]
            } else {
                null
            }
        }
    }

}
