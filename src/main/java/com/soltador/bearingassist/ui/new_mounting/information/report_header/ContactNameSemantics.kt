/*
 * Semantics block that sets a fixed content description on the contact name field, the same string
 * ReportHeaderAddressee applies inline there.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

@Suppress("FunctionName")
internal object ContactNameSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.contentDescription = "content_description_if_contact_to_name"
    }
}
