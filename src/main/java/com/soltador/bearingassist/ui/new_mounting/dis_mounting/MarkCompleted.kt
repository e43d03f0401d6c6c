/*
 * Update lambda marking a dismounting model done.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.model.tbd.DisMountingModel

internal object MarkCompleted : (DisMountingModel) -> Unit {
    override fun invoke(updateDismounting: DisMountingModel) {
        // Sets both fields together so they agree; MarkInProgress reverses exactly these two.
        updateDismounting.isCompleted = true
        updateDismounting.completenessState = CompletenessState.COMPLETED
    }
}
