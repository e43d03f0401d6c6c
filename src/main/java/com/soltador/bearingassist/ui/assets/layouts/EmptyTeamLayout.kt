/*
 * Shows the centered gray message placed inside a team section whose asset list is empty.
 */
package com.soltador.bearingassist.ui.assets.layouts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.grayLightToMedium

@Composable
fun EmptyTeamLayout() {
    // fillMaxWidth lets TextAlign.Center center the text across the section's width. The color is
    // set on a copy of bodyMedium, so the rest of that theme style is kept.
    Text(
        text = stringResource(id = R.string.select_asset_team_empty),
        modifier =
            Modifier
                .padding(
                    top = dimensionResource(R.dimen.spacing_half),
                    bottom = dimensionResource(R.dimen.spacing_small),
                ).fillMaxWidth(),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.bodyMedium.copy(
                color = grayLightToMedium,
            ),
    )
}
