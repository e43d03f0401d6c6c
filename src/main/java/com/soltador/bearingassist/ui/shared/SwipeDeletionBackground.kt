/*
 * Draws the backdrop shown behind a swipe-to-delete item: a rounded rectangle in the caller's
 * colour, with a white delete icon and label grouped at the trailing edge.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.White

/**
 * Only the fill colour can be set; the shape, icon, text and spacing come from the theme and
 * resources.
 */
@Composable
fun SwipeDeletionBackground(backgroundColor: Color) {
    // The background is applied before the padding, so the colour fills the whole area and only
    // the icon and label are inset; End arrangement places them at the trailing edge, which is the
    // right side in left-to-right layouts.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor, shape = MaterialTheme.shapes.large)
            .padding(dimensionResource(R.dimen.spacing_normal)),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is no content description because the Text next to it already names the action.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.spacing_tiny))
                .size(dimensionResource(R.dimen.icon_size_medium)),
            tint = White
        )
        Text(
            text = stringResource(R.string.delete),
            color = White,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
