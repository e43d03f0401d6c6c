/*
 * Update lambda returning a dismounting model to in progress.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.DisMountingModel

internal object MarkInProgress : (DisMountingModel) -> Unit {
    override fun invoke(updateDismounting: DisMountingModel) {
        // Mirror of MarkCompleted: clearing isCompleted alongside IN_PROGRESS keeps both fields
        // consistent for the toggle.
        updateDismounting.isCompleted = false
        updateDismounting.completenessState = CompletenessState.IN_PROGRESS
    }
}
