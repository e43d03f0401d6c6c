/*
 * No-argument action that asks the view model to save the mounting with the COPY save type.
 */
package com.soltador.bearingassist.ui.new_mounting

import com.soltador.bearingassist.ui.new_mounting.layouts.SaveMountingType

private class SaveCopyCallback(
    private val newMountingViewModel: NewMountingViewModel
) : () -> Unit {
    override fun invoke() {
        newMountingViewModel.saveMounting(SaveMountingType.COPY)
    }
}
