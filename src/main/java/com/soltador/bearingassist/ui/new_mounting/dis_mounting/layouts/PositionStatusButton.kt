/*
 * Picks the button label from the position's completion and the mounting step, and forwards the
 * click unchanged; the caller decides what the click does.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.ui.shared.BAButton

/**
 * Marks the selected position as done for the step, or, once done, takes it back to in progress.
 */
@Composable
fun PositionStatusButton(
    modifier: Modifier = Modifier,
    isPositionCompleted: Boolean,
    mountingStep: MountingStep,
    onButtonClick: () -> Unit,
) {
    // Completion is checked first, so a completed position always offers the revert label,
    // whatever the step; steps other than MOUNT and DISMOUNT get the generic label.
    val label = when {
        isPositionCompleted -> stringResource(R.string.revert_position)
        mountingStep == MountingStep.MOUNT -> stringResource(R.string.complete_mounting_step)
        mountingStep == MountingStep.DISMOUNT -> stringResource(R.string.complete_dismounting_step)
        else -> stringResource(R.string.complete_position)
    }
    BAButton(
        modifier = modifier
            .fillMaxWidth()
            .testTag("btn_position_status"),
        label = label,
        onClick = onButtonClick,
    )
}
