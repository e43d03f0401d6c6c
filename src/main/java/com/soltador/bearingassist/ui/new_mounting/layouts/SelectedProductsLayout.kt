/*
 * Shows a mounting's bearing positions as a horizontally scrolling row of cards, along with ways
 * to add another position. The positions and the authenticated flag come from
 * LocalMountingComposition. Both are collected with collectAsStateWithLifecycle, so the layout
 * recomposes whenever either flow emits. An empty list shows a single card with an add button. A
 * non-empty list shows a header and an add-new button, but only for a logged-in user in EDIT
 * state. Every add action calls onNavigateToAddProduct with the list size plus one and a null
 * Parcelable.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.theme.GrayBlue
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.shapes
import com.soltador.bearingassist.util.screenWidth
import com.soltador.bearingassist.util.toDp
import androidx.compose.ui.unit.dp

/**
 * The modifier parameter is applied to the empty-state card and to the header row. The outer
 * Column and the scrolling row do not use it.
 */
@Composable
fun SelectedProductsLayout(
    modifier: Modifier = Modifier,
    reportState: ReportState,
    onNavigateToAddProduct: (Int, Parcelable?) -> Unit,
){
    val context = LocalContext.current

    val mountingComposition = LocalMountingComposition.current
    val isLoggedIn = mountingComposition.authenticated.collectAsStateWithLifecycle()

    // Reading value here takes the current snapshot of the data model, and each new emission
    // triggers recomposition.
    val mountingActVMState = mountingComposition.dataModel.collectAsStateWithLifecycle().value

    val positionList = mountingActVMState.positions


    Column(
        Modifier
            .background(GrayBlue)
            .wrapContentHeight(),
    ) {
        // With no positions, this card is the only way to add one. Its button passes 0 + 1 = 1 as
        // the new position number.
        if (positionList.isEmpty()) {
            CardLayout(modifier = modifier.fillMaxWidth(), label = stringResource(id = R.string.bearing_positions)) {
                BAButton(
                    modifier = Modifier
                        .testTag("btn_add_first_position")
                        .semantics { contentDescription = "btn_add_first_poistion" },
                    label = stringResource(id = R.string.btn_add_a_position),
                    onClick = {
                        onNavigateToAddProduct(positionList.size + 1, null)
                    }
                )
            }
        }
        // All three conditions must hold. If the user is logged out or the report is not in EDIT
        // state, existing cards still show but no add control appears.
        if (positionList.size > 0 && isLoggedIn.value && reportState == ReportState.EDIT){
            Row(
                modifier = modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ){
                Text(
                    text = stringResource(id = R.string.bearing_positions_header) + " " + positionList.size,
                    modifier = Modifier,
                    style = MaterialTheme.typography.titleMedium
                )
                AddPositionTextBtn(
                    positionsSize = positionList.size,
                    onNavigateToAddProduct = onNavigateToAddProduct
                )
            }
        }
        // Used only below, where four times this spacing is taken off each card's width.
        val localPadding = dimensionResource(id = R.dimen.spacing_normal)
        // With more than one position each card takes three quarters of the screen width
        val itemWidth: Int = if (positionList.size > 1) context.screenWidth * 3 / 4 else context.screenWidth
        // With no positions the scroll row is empty, so it adds no gap under the empty-state card.
        val topPadding = if (positionList.size == 0) dimensionResource(id = R.dimen.spacing_none) else dimensionResource(id = R.dimen.spacing_half_up)
        Row(
            modifier = Modifier
                .horizontalScroll(rememberFocusableScrollState())
                .padding(top = topPadding),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_half)),
            verticalAlignment = Alignment.Top,
        ) {
            // The list index becomes both the card's position and part of its accessibility
            // description.
            positionList.forEachIndexed { index, bearingPositionModel ->
                val accessibilityId: SemanticsPropertyReceiver.() -> Unit =
                    remember(index) { { contentDescription = "selected_products_$index" } }
                // The first card gets leading spacing and the last gets trailing spacing, so a
                // single card gets both. Gaps between cards come from spacedBy on the row.
                val startPadding = if (index == 0) dimensionResource(id = R.dimen.spacing_normal) else dimensionResource(id = R.dimen.spacing_none)
                val endPadding = if (index == positionList.size-1) dimensionResource(id = R.dimen.spacing_normal) else dimensionResource(id = R.dimen.spacing_none)
                CardLayout(
                    modifier = Modifier
                        .semantics(properties = accessibilityId)
                        .padding(start = startPadding, end = endPadding)
                ) {
                    // On a 1080-pixel screen with two or more positions, itemWidth is 1080 * 3 / 4
                    // = 810. The multiply happens before the integer divide. The value is
                    // converted with toDp, and four spacing_normal units are subtracted.
                    BearingPositionItemLayout(
                        item = bearingPositionModel,
                        position = index,
                        width = itemWidth.toDp.dp - localPadding * 4,
                        onNavigateToAddProduct = onNavigateToAddProduct)
                }
            }
        }
    }
}

/**
 * Text-and-plus-icon button shown in the header row. Clicking it requests navigation to add the
 * position after the current last one.
 */
@Composable
fun AddPositionTextBtn(
    positionsSize: Int,
    onNavigateToAddProduct: (Int, Parcelable?) -> Unit,
) {
    // Keying on positionsSize rebuilds the callback when the count changes, so a click always
    // passes the current size plus one. For example, three positions request position 4.
    val onClick = remember(onNavigateToAddProduct, positionsSize) {
        { onNavigateToAddProduct(positionsSize + 1, null) }
    }
    // The clip comes before clickable, so the ripple is cut to the large shape. The padding comes
    // after, so it falls inside the clickable area.
    Row(
        modifier = Modifier
            .clip(shapes.large)
            .clickable(onClick = onClick)
            .padding(
                start = dimensionResource(id = R.dimen.spacing_half_up),
                end = dimensionResource(id = R.dimen.spacing_quarter)
            )
            .padding(vertical = dimensionResource(id = R.dimen.spacing_very_tiny)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.spacing_tiny)),
            text = stringResource(id = R.string.add_new),
            color = SKFBlue,
            style = MaterialTheme.typography.titleMedium
        )

        // Tinted with the same color as the label, so the icon and text read as one control.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "plus_icon",
            tint = SKFBlue
        )
    }
}
