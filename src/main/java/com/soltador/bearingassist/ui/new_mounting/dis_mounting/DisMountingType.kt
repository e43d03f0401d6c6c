/*
 * Distinguishes mounting from dismounting. Each constant carries the string resources for its
 * screen title and subtitle and maps to the matching mounting step, which selects the per-step
 * data in the mounting model.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.annotation.StringRes
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.view.MountingStep

enum class DisMountingType(
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int
) {
    MOUNT(
        R.string.instructions,
        R.string.mounting_instructions_select_how_to_mount
    ),
    DISMOUNT(
        R.string.instructions_dismount,
        R.string.mounting_instructions_select_how_to_dismount
    )
    ;

    fun toMountingStep(): MountingStep =
        when (this) {
            MOUNT -> MountingStep.MOUNT
            DISMOUNT -> MountingStep.DISMOUNT
        }
}
