/*
 * Draws one bearing position as a fixed-width column: its name, an optional bearing row with image
 * and short description, and a line counting its other products. The whole column is the tap
 * target. A tap passes the position index and the model itself, as a Parcelable, to the caller.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.ui.shared.ImageWithPlaceholder
import com.soltador.bearingassist.ui.theme.greyDarkest

/**
 * One position of the report in the Instructions tab: its name, its bearing and how many other
 * products it holds. A tap opens the position for editing at its index.
 */
@Composable
fun BearingPositionItemLayout(
    item: BearingPositionModel,
    position: Int,
    width: Dp,
    onNavigateToAddProduct: (Int, Parcelable?) -> Unit,
) {
    // clickable comes before padding, so the padded area also reacts to taps.
    Column(
        modifier = Modifier
            .width(width)
            .clickable { onNavigateToAddProduct(position, item) }
            .padding(dimensionResource(R.dimen.spacing_normal)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
    ) {
        // The semantic description carries the index, such as "position_name_2", so each row can
        // be found on its own. Long names are cut to one line with an ellipsis.
        Text(
            modifier = Modifier.semantics { contentDescription = "position_name_$position" },
            text = item.name,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A position without a bearing shows only its name and, if any, the product count.
        item.bearing?.let { bearing ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ImageWithPlaceholder(
                    modifier = Modifier.size(dimensionResource(R.dimen.compose_icon_size_medium)),
                    imageUrl = bearing.photoURL,
                    placeholder = painterResource(id = R.drawable.ic_bearings),
                    placeholderTint = MaterialTheme.colorScheme.primary,
                )
                Column {
                    Text(
                        modifier = Modifier.semantics { contentDescription = "position_designation_$position" },
                        text = bearing.designation,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // A null, empty or whitespace-only description draws no line.
                    bearing.shortDescription?.takeIf { it.isNotBlank() }?.let {
                        Text(text = it, color = greyDarkest, style = MaterialTheme.typography.labelMedium)
                    }
                }
            }
        }
        // A count of 0 draws nothing, 1 uses the singular string, and 2 or more use the plural
        // one. For example, 3 is formatted into the plural string.
        val count = item.otherProducts.size
        if (count > 0) {
            Text(
                text = if (count == 1) stringResource(R.string.bearing_position_other_product_count, count)
                else stringResource(R.string.bearing_position_other_products_count, count),
                color = greyDarkest,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
