/*
 * Click callback that asks for the image picker sheet by setting the shared flag to true. It never
 * clears the flag.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.runtime.MutableState

internal class ImagePickerSheetOpener(private val shouldDisplayImagePickerSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        shouldDisplayImagePickerSheet.value = true
    }
}
