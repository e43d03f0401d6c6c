/*
 * Sets a fixed content description on a semantics receiver, for use with Modifier.semantics on the
 * clearance reduction row.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ClearanceReductionDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "row_clearance_reduction"
    }
}
