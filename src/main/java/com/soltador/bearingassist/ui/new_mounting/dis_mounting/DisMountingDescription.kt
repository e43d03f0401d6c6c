/*
 * Semantics block that tags a composable with a fixed content description, which accessibility
 * services and UI tests can match.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private object DisMountingDescription : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "bearing_positions_dis_mounting"
    }
}
