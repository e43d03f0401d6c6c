/*
 * Semantics block that sets testTagsAsResourceId to true, so Compose test tags in that subtree are
 * exposed as resource IDs to UI Automator tools.
 */
package com.soltador.bearingassist.ui.new_mounting

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object TestTagsAsResourceId : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
