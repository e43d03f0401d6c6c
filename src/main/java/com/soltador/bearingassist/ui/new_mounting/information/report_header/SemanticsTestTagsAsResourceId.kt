/*
 * Semantics block that turns on testTagsAsResourceId, so Compose test tags in that subtree are
 * exposed as resource IDs to UI Automator tooling.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object SemanticsTestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTagsAsResourceId = true
  }
}
