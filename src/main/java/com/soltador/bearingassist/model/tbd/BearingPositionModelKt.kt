@file:JvmName("BearingPositionModelKt")

package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.model.view.MountingStep

/**
 * Compares element by element in order, so equal items in a different order make the lists
 * unequal.
 */
fun List<BearingPositionModel>.isEqual(other: List<BearingPositionModel>): Boolean{
	return this.size == other.size && this.mapIndexed { i, bearingPosition ->
		bearingPosition.isEqual(other[i])
	}.all { it }
}
/**
 * Returns false if a key of this map is absent from other.
 */
fun HashMap<MountingStep, AnyMetadata>.isEqual(other: HashMap<MountingStep, AnyMetadata>): Boolean{
	return this.size == other.size && this.map { (key, value) ->
		other[key]?.let { value.isEqual(it) } ?: false
	}.all { it }
}
