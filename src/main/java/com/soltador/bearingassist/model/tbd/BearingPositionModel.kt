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
		// Throws if bearing is null. A default instance is never empty, because metadata starts
		// with three entries.
		return bearing!!.isEmpty && name.isEmpty() && sideOfShaft.isNullOrEmpty() && arrangement.isNullOrEmpty() && otherProducts.isEmpty() && metadata.isEmpty()
	}

	fun isEqualWhenUpdating(otherModel: BearingPositionModel): Boolean {
		// False when either bearing is null, even if both are null.
		return bearing?.let { otherModel.bearing?.isEqualWhenUpdating(it) } == true
	}

	// The shallow copy keeps the previous references; this instance receives the fresh copies.
	public override fun clone(): BearingPositionModel {
		// The returned clone holds the original bearing, list and metadata references; the
		// following assignments replace this instance's fields with copies, so the caller's
		// returned object shares state with whatever held the original.
		val clone = super.clone() as BearingPositionModel
		bearing = bearing?.clone()
		otherProducts = ArrayList(otherProducts)
		metadata = HashMap(metadata.mapValues { it.value.clone() })
		return clone
	}
}
