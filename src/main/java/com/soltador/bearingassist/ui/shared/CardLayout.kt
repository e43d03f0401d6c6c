/*
 * Lays out a titled card section: a header row with an optional title and an optional add-new
 * action, optional extra header content, then a body column. By default the body gets a shadow, a
 * rounded background and a clip, and it can be made clickable. CardLayout places AddNewButton in
 * its header whenever onAddNewClick is set, and AddNewButton can also be used on its own. The
 * enabled flag changes only the body's background colour, not whether it reacts to clicks.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.greyLightest
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.conditional

@Composable
fun CardLayout(
    modifier: Modifier = Modifier,
    label: String? = null,
    customLabel: @Composable (() -> Unit)? = null,
    onAddNewLabel: String? = null,
    onAddNewClick: (() -> Unit)? = null,
    stripStyling: Boolean = false,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    headerContent: @Composable (() -> Unit)? = null,
    hasSpacer: Boolean = true,
    content: @Composable () -> Unit
) {
    // An add-new action outranks a label, so a card with both gets spacing_normal. A card with
    // only customLabel gets spacing_none, because customLabel is not checked here.
    val bottomPadding = when {
        onAddNewClick != null -> R.dimen.spacing_normal
        label != null -> R.dimen.spacing_small
        else -> R.dimen.spacing_none
    }
    Column(
        modifier = modifier
    ) {
        Row(modifier = Modifier.padding(bottom = dimensionResource(bottomPadding)), verticalAlignment = Alignment.CenterVertically) {

            // customLabel wins when both are given, but label still sets the header's bottom
            // padding above.
            if (customLabel != null) {
                customLabel()
            } else if (label != null) {
                Text(
                    text = label,
                    color = night,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            if (hasSpacer) {
                // The weighted spacer takes the leftover row width, which pushes the add-new
                // button to the far end. With hasSpacer false, the button sits right after the
                // title.
                Spacer(modifier = Modifier.weight(1f))
            }

            if (onAddNewClick != null) {
                AddNewButton(onAddNewLabel, onAddNewClick)
            }

        }
        headerContent?.invoke()
        Column(
            Modifier
                .conditional(!stripStyling) {
                    // composed gives a composable scope, so dimensionResource and MaterialTheme
                    // can be read while the modifier is built.
                    composed {
                        // The order matters: the shadow is drawn first, then the filled shape,
                        // then the clip, so the content drawn inside stays within the rounded
                        // corners.
                        Modifier.shadow(
                            elevation = dimensionResource(id = R.dimen.elevation_size_small),
                            shape = MaterialTheme.shapes.large,
                            spotColor = black,
                        ).background(
                            color = if (enabled) white else greyLightest,
                            shape = MaterialTheme.shapes.large
                        )
                            .clip(MaterialTheme.shapes.large)
                    }
                }
                .conditional(onClick != null) {
                    // The non-null assertion relies on this block running only when onClick is
                    // non-null. Because clickable comes after the clip, its press feedback is
                    // clipped to the card shape.
                    clickable(onClick = onClick!!)
                }
        ) {
            content()
        }
    }
}

@Composable
fun AddNewButton(
    onAddNewLabel: String? = null,
    onAddNewClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions. Together with indication null,
    // this means a press shows no ripple.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onAddNewClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = onAddNewLabel ?: stringResource(R.string.add_new),
            style = MaterialTheme.typography.displaySmall
                .copy(color = MaterialTheme.colorScheme.primary)
        )

        // The padding before background puts a gap outside the tile, between it and the text. The
        // padding after background is inside the tile, around the icon.
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacing_half))
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = MaterialTheme.shapes.small
                )
                .padding(all = dimensionResource(R.dimen.spacing_tiny)),
            contentAlignment = Alignment.TopStart
        ) {
            // Width and height use the same dimension, so the plus icon is square and drawn white
            // on the primary-coloured tile.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "plus_icon",
                modifier = Modifier
                    .width(dimensionResource(R.dimen.icon_size_extra_small))
                    .height(dimensionResource(R.dimen.icon_size_extra_small)),
                tint = white
            )
        }
    }
}
