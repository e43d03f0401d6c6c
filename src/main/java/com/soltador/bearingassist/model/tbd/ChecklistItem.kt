/*
 * Holds one serializable checklist entry: a mounting step and its mutable checked flag.
 */
package com.soltador.bearingassist.model.tbd

import com.soltador.bearingassist.model.view.MountingStep

import kotlinx.serialization.Serializable

@Serializable
data class ChecklistItem(
	val type: MountingStep,
	var isChecked: Boolean
) : Cloneable {
	@Throws(CloneNotSupportedException::class)
	public override fun clone(): ChecklistItem {
		// Object.clone makes a shallow field copy.
		return super.clone() as ChecklistItem
	}
}
