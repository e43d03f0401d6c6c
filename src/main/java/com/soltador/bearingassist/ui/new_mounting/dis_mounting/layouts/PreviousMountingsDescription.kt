/*
 * Sets a fixed content description on a semantics receiver, for use with Modifier.semantics on the
 * previous mountings row.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object PreviousMountingsDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "row_previous_mountings"
    }
}
