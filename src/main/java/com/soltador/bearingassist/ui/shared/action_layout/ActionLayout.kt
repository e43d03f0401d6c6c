/*
 * Draws a white, rounded row inside a CardLayout: a label with an optional leading icon on the
 * left and, on the right, either a progress spinner or a tappable button. The loading flag is
 * checked before onClick, so the spinner replaces the button while it is true. The button area,
 * with its optional icon and text, appears only when onClick is non-null.
 */
package com.soltador.bearingassist.ui.shared.action_layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.White

/**
 * Only label is required. With no onClick and no loading, the row shows only the left part, and
 * any buttonIcon or buttonLabel is ignored.
 */
@Composable
fun ActionLayout(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    label: String,
    buttonIcon: ImageVector? = null,
    buttonLabel: String? = null,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    CardLayout(modifier = modifier) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, which lets the button's
        // fillMaxHeight stretch to the full row height. Only the start side is padded here; the
        // end gap comes from the spinner's end padding or the button's horizontal padding.
        val actionLayoutContainerModifier = Modifier
            .background(color = White, shape = MaterialTheme.shapes.small)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(start = dimensionResource(R.dimen.spacing_small))

        Row(
            modifier = actionLayoutContainerModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the label group whatever width the spacer and the trailing spinner
            // or button leave, so a long label wraps instead of pushing the button out of view.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.let {
                    // A null contentDescription treats the icon as decorative. Color.Unspecified
                    // keeps the vector's own colours instead of tinting it.
                    Icon(
                        imageVector = leadingIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.spacing_tiny)),
                        tint = Color.Unspecified
                    )
                }

                // No maxLines is set here, so the label can wrap over several lines. The vertical
                // padding sets the row's minimum height.
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.spacing_small))
                        .padding(end = dimensionResource(R.dimen.spacing_half)),
                    color = SKFBlack,
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // Keeps a small fixed gap even when the label fills its weighted space.
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_tiny)))

            // While loading, the button is not drawn at all, so it cannot be tapped again until
            // loading turns false.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.spacing_small))
                        .size(dimensionResource(R.dimen.icon_size_small)),
                    strokeWidth = dimensionResource(R.dimen.border_size_medium)
                )
            } else {
                onClick?.let {
                    // Clipping before clickable confines the ripple to the rounded shape.
                    // fillMaxHeight gives a full-height touch target.
                    Row(
                        modifier = Modifier
                            .clip(shape = MaterialTheme.shapes.small)
                            .clickable(onClick = onClick)
                            .fillMaxHeight()
                            .padding(horizontal = dimensionResource(R.dimen.spacing_small)),
                        horizontalArrangement = Arrangement
                            .spacedBy(dimensionResource(R.dimen.spacing_tiny)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon and text can each be present or absent; spacedBy puts a gap
                        // only between children that are actually drawn.
                        buttonIcon?.let {
                            Icon(
                                imageVector = buttonIcon,
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }

                        buttonLabel?.let {
                            // Limited to one line with an ellipsis, so a long button label is cut
                            // short rather than squeezing the row.
                            Text(
                                text = buttonLabel,
                                color = MaterialTheme.colorScheme.primary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium.copy(
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
