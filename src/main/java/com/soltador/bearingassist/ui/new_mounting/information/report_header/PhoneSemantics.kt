/*
 * Semantics block that tags the addressee phone field with a fixed content description, identical
 * to the one ReportHeaderAddressee sets inline.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

@Suppress("FunctionName")
internal object PhoneSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.contentDescription = "content_description_if_to_phone"
    }
}
