/*
 * Attaches a constant accessibility description to the name field. The string is a plain literal
 * and is not resolved from app resources.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object NameContentDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription =
            "content_description_if_register_by_name"
    }
}
