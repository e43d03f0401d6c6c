/*
 * Pairs a MountingStep with its enabled flag, per-step completion flags and completeness state,
 * exposing them through AnyChecklistable.
 */
package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.model.tbd.AnyChecklistable
import com.soltador.bearingassist.model.tbd.ChecklistItem
import com.soltador.bearingassist.model.tbd.CompletenessState

import kotlinx.parcelize.Parcelize

/**
 * id defaults to the step's ordinal, for example PLAN gives 0 and LUBRICATE gives 6, so items for
 * the same step share an id.
 */
@Parcelize
data class MountingChecklistItem(
    val step: MountingStep,
    val isEnabled: Boolean = false,
    var completedSteps: ArrayList<Boolean> = arrayListOf(),
    var completenessState: CompletenessState = CompletenessState.NOT_STARTED,
    val id: Int = step.ordinal,
) : AnyChecklistable {

    /**
     * The item is checked only when the state is COMPLETED, and the result is still null for
     * MOUNT, DISMOUNT and MEASURE.
     */
    fun toChecklistItemOrNull(): ChecklistItem? =
        step.toChecklistItemOrNull(completenessState == CompletenessState.COMPLETED)

    override fun getIsEnabled(): Boolean = isEnabled

    override val checklistCompleteness: CompletenessState get() = completenessState
    override val completedStepsList: ArrayList<Boolean> get() = completedSteps
}
