package com.soltador.bearingassist.model.tbd

import android.os.Parcelable
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Parcelize
@Serializable
data class BearingPositionModel(
	@Transient val id: String = UUID.randomUUID().toString(),
	@Contextual var bearing: BearingModel?,
	var name: String,
	var sideOfShaft: String? = null,
	var arrangement: String? = null,
	var otherProducts: MutableList<OtherProductModel> = arrayListOf(),
	var metadata: HashMap<MountingStep, AnyMetadata> = hashMapOf(
		MountingStep.MEASURE to MeasureModel(),
		MountingStep.MOUNT to DisMountingModel(),
		MountingStep.DISMOUNT to DisMountingModel()
	)
) : Parcelable, Cloneable {

	fun isEqual(other: BearingPositionModel): Boolean {
		return this.bearing == other.bearing &&
				this.name == other.name &&
				this.sideOfShaft == other.sideOfShaft &&
				this.arrangement == other.arrangement &&
				this.otherProducts == other.otherProducts &&
				this.metadata.isEqual(other.metadata)
	}

	fun activeMetadata(mountingStep: MountingStep): AnyMetadata? {
		return metadata[mountingStep]
	}

	fun activeMetadata(disMountingType: DisMountingType): AnyMetadata? {
		// Returns null when no entry exists for the converted step.
		return metadata[disMountingType.toMountingStep()]
	}

	fun isEmpty(): Boolean {
		// A null bearing counts as empty. A default instance is never empty, because metadata starts
		// with three entries.
		return (bearing?.isEmpty ?: true) && name.isEmpty() && sideOfShaft.isNullOrEmpty() && arrangement.isNullOrEmpty() && otherProducts.isEmpty() && metadata.isEmpty()
	}

	fun isEqualWhenUpdating(otherModel: BearingPositionModel): Boolean {
		// False when either bearing is null, even if both are null.
		return bearing?.let { otherModel.bearing?.isEqualWhenUpdating(it) } == true
	}

	// This instance keeps its references; the clone receives the fresh copies.
	public override fun clone(): BearingPositionModel {
		// The shallow clone starts with the original bearing, list and metadata references; the
		// following assignments replace the clone's fields with copies, so the returned object
		// does not share state with the original.
		val clone = super.clone() as BearingPositionModel
		clone.bearing = bearing?.clone()
		clone.otherProducts = ArrayList(otherProducts)
		clone.metadata = HashMap(metadata.mapValues { it.value.clone() })
		return clone
	}
}
