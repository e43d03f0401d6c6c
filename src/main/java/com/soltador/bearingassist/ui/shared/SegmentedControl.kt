/*
 * Renders a row of text segments inside a CardLayout and highlights the one whose index equals
 * itemSelection. Selection state lives with the caller: a tap only reports its index through
 * onSelect, and the highlight moves once the caller passes that index back as itemSelection.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.GreyLight
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.White
import com.soltador.bearingassist.util.conditional

/**
 * spaceBetweenItems is a dimension resource id, not a size. It defaults to spacing_none, so
 * neighbouring segments touch unless the caller supplies a larger spacing resource.
 */
@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    items: List<String>,
    itemSelection: Int = 0,
    color: Color = MaterialTheme.colorScheme.primary,
    onSelect: (Int) -> Unit,
    fillMaxWidth: Boolean = false,
    hasSpacer: Boolean = true,
    spaceBetweenItems: Int = R.dimen.spacing_none,
    stripStyling: Boolean = false
) {
    CardLayout(
        modifier = modifier,
        hasSpacer = hasSpacer,
        stripStyling = stripStyling
    ){
        // The grey rounded track sits behind all segments, and its inner padding leaves a thin
        // grey margin around the coloured pill of the selected segment.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .background(GreyLight)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_tiny),
                    vertical = dimensionResource(id = R.dimen.spacing_quarter)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = spaceBetweenItems)),
            verticalAlignment = Alignment.Top
        ) {
            // A segment is highlighted only when its index matches itemSelection, so a value
            // outside 0 until items.size, such as -1, leaves every segment unhighlighted. Because
            // the padding comes after clickable, the padded area of each segment also counts as
            // part of its tap target.
            items.forEachIndexed { index, item ->
                Text(item,
                    modifier = Modifier
                        .background(
                            color = if (itemSelection == index) color else Color.Transparent,
                            shape = MaterialTheme.shapes.small
                        )
                        .clickable(
                            onClick = { onSelect(index) }
                        )
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.clip_size_small)))
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_half_up),
                            vertical = dimensionResource(id = R.dimen.spacing_quarter)
                        )
                        // Segments share the row width equally when requested
                        .conditional(fillMaxWidth) {
                            // Every segment gets the same weight of 1, so with three items each
                            // one takes a third of the space left after the spacing between items.
                            weight(1f)
                        },
                    color = if (itemSelection == index) White else SKFBlack,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
