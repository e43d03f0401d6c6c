@file:JvmName("MountingChecklistItemKt")

package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.model.tbd.ChecklistItem

/**
 * Returns null for steps that are checked automatically (mount, dismount, measure),
 * so callers must not expect an item for those steps.
 *
 * @receiver the step to create the item for
 * @param[isChecked] whether the item starts checked
 */
fun MountingStep.toChecklistItemOrNull(isChecked: Boolean = false): ChecklistItem? {
    // This list must stay in step with MountingStep.isAutoChecklistable, or an auto-checked step
    // would get a manual item.
    return when (this) {
        MountingStep.MOUNT,
        MountingStep.DISMOUNT,
        MountingStep.MEASURE -> null
        else -> ChecklistItem(this, isChecked)
    }
}
