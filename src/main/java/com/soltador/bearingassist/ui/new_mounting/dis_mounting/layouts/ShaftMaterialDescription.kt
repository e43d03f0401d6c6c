/*
 * Sets a fixed content description on a semantics receiver, for use with Modifier.semantics on the
 * shaft material row.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object ShaftMaterialDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "row_shaft_material"
    }
}
