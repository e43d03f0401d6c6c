/*
 * Semantics block that gives the location label a fixed literal content description rather than a
 * string resource, so it is not localized; reportLocationSemantics is the same object.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object LocationLabelDescription : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = "content_description_if_create_report_location_label"
  }
}

internal val reportLocationSemantics = LocationLabelDescription
