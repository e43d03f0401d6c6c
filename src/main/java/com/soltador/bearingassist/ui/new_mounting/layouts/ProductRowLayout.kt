/*
 * Renders one product as a card row with an image, the product's designation, an optional
 * secondary label and, when editing is allowed, a "more" button that opens a dropdown with replace
 * and delete actions. Tapping the row calls the optional product callback. The open flag for the
 * dropdown is held in remembered state: the more button sets it, and ContextualDropdown receives
 * it. The product index is forwarded to the replace callback and built into the content
 * descriptions of the more button and both menu items, so each row can be told apart.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.ProductInterface
import com.soltador.bearingassist.model.view.ProductType
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.ContextualDropdown
import com.soltador.bearingassist.ui.shared.ContextualDropdownParams
import com.soltador.bearingassist.ui.shared.ImageWithPlaceholder
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.white

/**
 * Composable function to display a row layout for a product.
 *
 * @param product the [ProductInterface] to be displayed.
 * @param productImageURL the image URL of the product to be displayed.
 * @param productIndex the index of the product within a list of products.
 * @param navigateToReplace the callback to call when the user decides to replace the product.
 * The product index is passed to it to identify the product to be replaced.
 * @param removeProduct the callback to call when the user decides to remove the product.
 * @param enabled flag indicating whether the product is editable.
 */
@Composable
fun ProductRowLayout(
    modifier: Modifier = Modifier,
    product: ProductInterface,
    productImageURL: String? = null,
    productIndex: Int?,
    enabled: Boolean = true,
    navigateToReplace: (Int?) -> Unit,
    navigateToProduct: (() -> Unit)? = null,
    removeProduct: () -> Unit
) {
    // The value is remembered so that the menu's open state survives recomposition. Only the more
    // button sets it to true, and the same state object is handed to ContextualDropdown as its
    // expanded flag.
    val openContextMenu = remember { mutableStateOf(false) }
    val productType = product.productType
    // A product with no type falls back to the bearing drawable.
    val imageResId = productType?.imageResId ?: R.drawable.ic_bearings

    CardLayout(modifier) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The row is clipped before the background is set, so the white fill and the ripple
            // follow the large shape. Both paddings come after clickable, so the padded area also
            // responds to taps. The paddings add up to normal spacing at the top, bottom and
            // start, and half spacing at the end. When navigateToProduct is null, the row still
            // takes clicks but they do nothing.
            Row(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.large)
                    .fillMaxWidth()
                    .background(white)
                    .clickable(enabled = enabled, onClick = { navigateToProduct?.invoke() })
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_normal),
                        horizontal = 0.dp
                    )
                    .padding(
                        start = dimensionResource(R.dimen.spacing_normal),
                        top = 0.dp,
                        end = dimensionResource(R.dimen.spacing_half),
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only BEARING gets the primary tint. Every other type, and a null type, gets
                // SKFBlack. So an untyped product shows the bearing icon in black.
                ImageWithPlaceholder(
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.compose_icon_size_medium)
                    ),
                    imageUrl = productImageURL,
                    placeholder = painterResource(id = imageResId),
                    placeholderTint = if (product.productType == ProductType.BEARING) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        // Here the type is not BEARING, and it may be null.
                        SKFBlack
                    }
                )
                // A weight of 1f gives the text column all leftover width, which pushes the more
                // icon to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.semantics {
                            designationSemantics()
                        },
                        text = product.designation,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Display short description or product type name
                    val productLabel = product.shortDescription?.takeIf { it.isNotBlank() }
                        ?: product.productType?.let { stringResource(it.stringResId) }
                    // The label is the short description when it is not blank; otherwise it is the
                    // type's string. For example, a description of "  " with a BEARING type shows
                    // the bearing type name. If the description is blank and the type is null, no
                    // second line is drawn.
                    productLabel?.let {
                        Text(
                            modifier = Modifier.semantics {
                                labelSemantics()
                            },
                            text = productLabel,
                            color = greyDarkest,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
                // When disabled, no more button is shown, so the menu cannot be opened. The row
                // click is also off.
                if (enabled) {
                    Icon(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable(onClick = { openContextMenu.value = true })
                            .padding(dimensionResource(R.dimen.spacing_half))
                            .semantics {
                                moreButtonSemantics(productIndex)
                            },
                        painter = painterResource(id = R.drawable.ic_more),
                        contentDescription = null
                    )
                }
            }

            // Replace gets the forwarded productIndex. It is cast to (Any?) -> Unit to fit the
            // generic onClick slot, so the value passed to it must be an Int or null. Delete uses
            // the no-argument callback instead. The identifiers include the index, such as
            // "product_replace_3".
            ContextualDropdown(
                forwardedObject = productIndex,
                expanded = openContextMenu,
                items = listOf(
                    ContextualDropdownParams(
                        R.string.replace,
                        R.drawable.ic_find_replace,
                        "product_replace_$productIndex",
                        onClick = navigateToReplace as (Any?) -> Unit
                    ),
                    ContextualDropdownParams(
                        R.string.delete,
                        R.drawable.ic_delete_variant,
                        "product_remove_$productIndex",
                        true,
                        onClickNoParam = removeProduct
                    )
                )
            )
        }
    }
}

/**
 * These content descriptions are fixed identifiers, not spoken text, so every row's designation
 * carries the same value.
 */
private fun SemanticsPropertyReceiver.designationSemantics() {
    contentDescription = "product_designation"
}

private fun SemanticsPropertyReceiver.labelSemantics() {
    contentDescription = "product_label"
}

/**
 * A null index is interpolated as text, which gives "product_more_null".
 */
private fun SemanticsPropertyReceiver.moreButtonSemantics(productIndex: Int?) {
    contentDescription = "product_more_$productIndex"
}
