/*
 * Contract for parcelable items that track per-step completion flags, overall checklist
 * completeness and whether they are enabled.
 */
package com.soltador.bearingassist.model.tbd

import android.os.Parcelable

interface AnyChecklistable : Parcelable{
	val completedStepsList: ArrayList<Boolean>
	val checklistCompleteness: CompletenessState
	fun getIsEnabled(): Boolean
}
