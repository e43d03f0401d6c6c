/*
 * No-argument action that asks the view model to save the mounting with the OVERRIDE save type,
 * the counterpart of the COPY action.
 */
package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.ui.new_mounting.layouts.SaveMountingType

private class SaveOverrideCallback(
    private val newMountingViewModel: NewMountingViewModel
) : () -> Unit {
    override fun invoke() {
        newMountingViewModel.saveMounting(SaveMountingType.OVERRIDE)
    }
}
