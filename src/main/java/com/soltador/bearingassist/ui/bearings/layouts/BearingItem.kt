/*
 * Renders one bearing as a clickable list row: a photo or a fallback icon, the designation with an
 * optional short description, and a trailing chevron. The caller passes the bearing model, a click
 * callback that goes to the card wrapper, and whether this row is the last in its list. photoURL
 * picks the leading image, shortDescription decides whether a second text appears, and
 * isLastElement decides whether a divider follows the row. The composable keeps no state of its
 * own and redraws from its arguments alone.
 */
package com.soltador.bearingassist.ui.bearings.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.greyBase
import com.soltador.bearingassist.ui.theme.greyDarkest

@Composable
fun BearingItem(
    modifier: Modifier = Modifier,
    bearing: BearingModel,
    isLastElement: Boolean,
    onClick: () -> Unit
) {
    // The click handler goes to the whole card rather than to individual children, so a tap
    // anywhere on the row fires onClick.
    CardLayout(
        modifier = modifier,
        stripStyling = true,
        onClick = onClick,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the top, end and bottom edges are padded, so the start edge gets no extra space
            // from this row.
            Row(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_small),
                        end = dimensionResource(id = R.dimen.spacing_normal),
                        bottom = dimensionResource(id = R.dimen.spacing_half_up)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isNullOrEmpty treats both null and an empty string as no photo, so Coil is never
                // given an empty URL and the placeholder icon is drawn instead.
                if (!bearing.photoURL.isNullOrEmpty()) {
                    // Width and height use the same dimension, which makes a square slot. The null
                    // contentDescription marks the image as decorative for accessibility services.
                    AsyncImage(
                        model = bearing.photoURL,
                        contentDescription = null,
                        modifier = Modifier
                            .width(dimensionResource(id = R.dimen.bearing_photo_size))
                            .height(dimensionResource(id = R.dimen.bearing_photo_size)),
                    )
                } else {
                    // The placeholder is tinted dark grey and is padded on every side before it is
                    // sized, unlike the photo, which gets no padding.
                    Icon(
                        painter = painterResource(R.drawable.ic_bearings),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_half_up))
                            .size(dimensionResource(R.dimen.icon_size_big)),
                        tint = greyDarkest
                    )
                }

                // weight(1f) gives this column all the width left between the image and the
                // chevron, so long text is truncated instead of pushing the chevron off the row.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_half)
                        )
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The designation is limited to a single line, and any overflow is cut off
                    // with an ellipsis.
                    Text(
                        text = bearing.designation,
                        color = SKFBlack,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )

                    // The description appears only when it is non-null and non-empty, so a row
                    // without one shows only the title line and spacedBy adds no gap after it.
                    if (!bearing.shortDescription.isNullOrEmpty()) {
                        Text(
                            text = bearing.shortDescription,
                            color = greyDarkest,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.labelMedium
                                .copy(fontWeight = FontWeight.Normal)
                        )
                    }
                }

                // Color.Unspecified turns off tinting, so the vector keeps the colours defined in
                // its own resource.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            // The last row skips the divider, so no separator appears under the final item. The
            // start padding insets the line from the left edge.
            if (!isLastElement) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_half)),
                    thickness = dimensionResource(id = R.dimen.spacing_minuscule),
                    color = greyBase
                )
            }
        }
    }
}
