/*
 * Semantics block that labels the report title with a fixed literal content description, not a
 * localized resource; reportTitleSemantics refers to this same singleton.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ReportTitleDescription : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = "content_description_if_report_title"
  }
}

internal val reportTitleSemantics = ReportTitleDescription
