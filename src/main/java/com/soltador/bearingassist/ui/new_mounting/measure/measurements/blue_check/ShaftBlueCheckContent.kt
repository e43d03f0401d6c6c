/*
 * Draws fixed guidance for the shaft blue check: a tolerance note above an illustration scaled to
 * the column's width. It takes no parameters and holds no state, so every call shows the same
 * content.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.black

@Composable
fun ShaftBlueCheckContent() {
    // Uses normal horizontal spacing and extra-large vertical spacing, with children stacked from
    // the top and aligned to the start edge.
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_normal),
            vertical = dimensionResource(R.dimen.spacing_extra_large)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Center alignment applies within the Text's own width, which has no width modifier here.
        // The half-spacing bottom padding separates it from the image.
        Text(
            text = stringResource(R.string.shaft_blue_check_tolerance_info),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_half)),
            color = black,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        // FillWidth scales the drawing to the full available width, keeping its aspect ratio, so
        // its height follows the screen width.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_shaft_blue_check),
            contentDescription = "ic_shaft_blue_check",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}
