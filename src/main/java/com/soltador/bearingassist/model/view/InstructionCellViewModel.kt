/*
 * Mutable data for one instruction cell: styled text, an image string and an importance flag.
 */
package com.soltador.bearingassist.model.view

import android.text.SpannableStringBuilder

data class InstructionCellViewModel(
    var text: SpannableStringBuilder,
    var image: String,
    var isImportant: Boolean
)
