/*
 * Sealed, serializable and parcelable contract for metadata that reports checklist completeness,
 * clones itself, compares by isEqual and reports user-completed position.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
sealed interface AnyMetadata : Parcelable{
	val checklistCompleteness: CompletenessState

	@Throws(CloneNotSupportedException::class)
	fun clone(): AnyMetadata

	fun isEqual(other: AnyMetadata): Boolean
	fun hasUserCompletedPosition(): Boolean
}
