/*
 * Holds an instruction's note content blocks together with a flag for whether it is important.
 */
package com.soltador.bearingassist.model.view

import com.soltador.bearingassist.model.api.Content

data class InstructionViewModel(
    var noteContents: List<Content>,
    var isImportant: Boolean
)
