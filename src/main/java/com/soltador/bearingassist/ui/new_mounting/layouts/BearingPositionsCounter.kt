/*
 * Draws one full-width header row with a title on the left and a pill-shaped badge on the right,
 * pushed to opposite ends by SpaceBetween. The left text falls back to a string resource, while
 * the caller must always supply the right text. The caller's modifier is applied before the row's
 * own padding and width.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.greyDarker
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.white

@Composable
fun BearingPositionsCounter(
    modifier: Modifier = Modifier,
    leftSide: String = stringResource(R.string.bearing_positions_header),
    rightSide: String
) {
    // Order of modifiers matters here: the bottom padding sits outside fillMaxWidth and adds space
    // below the row, while the horizontal padding comes after it and insets both texts from the
    // row's edges.
    Row(
        modifier = modifier
            .padding(
                bottom = dimensionResource(R.dimen.spacing_small)
            )
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_normal)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = leftSide,
            color = night,
            style = MaterialTheme.typography.titleMedium
        )
        // The background is drawn before the inner padding, so the circular shape covers the
        // padded area and the text sits inset inside it. On a wider-than-tall text CircleShape
        // gives rounded ends, a pill; reversing the order would shrink the shape to the bare text.
        Text(
            text = rightSide,
            modifier = Modifier
                .background(
                    color = greyDarker,
                    shape = CircleShape
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_small),
                    vertical = dimensionResource(R.dimen.spacing_very_tiny)
                ),
            color = white,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
