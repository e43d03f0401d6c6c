/*
 * Sets a fixed content description string on a semantics receiver; BoreDiameterField passes this
 * object to Modifier.semantics for its input.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object BoreDiameterDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "content_description_if_bore_diameter"
    }
}
