package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import androidx.compose.runtime.Composable
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.ui.new_mounting.layouts.ProductRowLayout

/**
 * The bearing of the position, with replace and remove in its menu while the report is edited.
 */
@Composable
fun BearingPositionProductItem(
    bearing: BearingModel,
    isEditing: Boolean,
    onReplace: () -> Unit,
    onRemove: () -> Unit,
) {
    // A null productIndex marks this row as the bearing, not an indexed other product. The replace
    // lambda ignores any index ProductRowLayout passes.
    ProductRowLayout(
        product = bearing,
        productImageURL = bearing.photoURL,
        productIndex = null,
        enabled = isEditing,
        navigateToReplace = { onReplace() },
        removeProduct = onRemove,
    )
}
