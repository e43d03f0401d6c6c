/*
 * Renders one asset as a list row, with its id in a large display style, its description in a
 * smaller gray style and a light divider below. Tapping the row passes the asset and the given
 * team id back to the caller as an AssetSelectionArgs. When no callback is supplied, the row is
 * still drawn but ignores taps.
 */
package com.soltador.bearingassist.ui.assets.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.Asset
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.theme.grayExtraLighter
import com.soltador.bearingassist.ui.theme.grayLightToMedium

@Composable
fun AssetItemLayout(
    asset: Asset,
    teamId: String,
    onSelect: ((AssetSelectionArgs) -> Unit)?
) {
    // Clickable comes before padding in the chain, so the whole padded area, including the top and
    // start spacing, responds to taps.
    Column(
        modifier = Modifier
            .clickable(
                enabled = onSelect !== null,
                onClick = {
                    onSelect?.let { it(AssetSelectionArgs(asset, teamId)) }
                }
            )
            .padding(top = dimensionResource(R.dimen.spacing_small))
            .padding(start = dimensionResource(R.dimen.spacing_normal)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // End padding sits on each Text rather than the Column, so the texts stop short of the
        // right edge while the divider below still runs to it.
        Text(
            text = asset.assetId,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_normal)),
            style = MaterialTheme.typography.displayMedium
        )
        Text(
            text = asset.description,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_normal)),
            style = MaterialTheme.typography.titleSmall.copy(color = grayLightToMedium)
        )
        // The divider has no bottom padding, and the next row's top padding supplies the gap
        // beneath it.
        HorizontalDivider(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_small)),
            color = grayExtraLighter
        )
    }
}
