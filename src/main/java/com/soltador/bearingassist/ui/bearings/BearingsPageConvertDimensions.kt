/*
 * Zero-argument callback that asks the bearings view model to convert dimensions.
 */
package com.soltador.bearingassist.ui.bearings

internal class BearingsPageConvertDimensions(
    private val viewModel: BearingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.convertDimensions()
    }
}
