package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.new_mounting.layouts.ProductRowLayout

/**
 * The other products of the position. A tap or "replace" opens the product for editing at its
 * index; "delete" removes it from the position being edited.
 */
@Composable
fun OtherProductsList(
    viewModel: BearingPositionViewModel,
    isEditing: Boolean,
    onEditProduct: (Int?) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half))) {
        // The loop index is what both editing and removeOtherProduct receive, so it must match the
        // product's place in positionOtherProducts. Replace gets onEditProduct directly, with
        // whatever index ProductRowLayout passes.
        viewModel.positionOtherProducts.forEachIndexed { index, product ->
            ProductRowLayout(
                product = product,
                productIndex = index,
                enabled = isEditing,
                navigateToReplace = onEditProduct,
                navigateToProduct = { onEditProduct(index) },
                removeProduct = { viewModel.removeOtherProduct(index) },
            )
        }
    }
}
