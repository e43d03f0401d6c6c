/*
 * Draws the asset card of the report header from a nullable asset and an edit flag, and sends taps
 * to the two callbacks the caller supplies. In edit mode the card body and the trailing icon are
 * separate tap targets. The body always navigates. The icon removes the asset when one is set and
 * navigates when none is set. Outside edit mode neither the body nor any icon reacts.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.Asset
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.grayLightToMedium

/**
 * The report's asset card. While editing, a tap opens the asset selection and, once an asset is
 * set, the close icon removes it; in view mode the card only shows the asset.
 */
@Composable
fun AssetLayout(
    asset: Asset?,
    onNavigate: () -> Unit,
    onRemove: () -> Unit,
    isEdit: Boolean
) {
    // Outside edit mode no click handler is passed at all, alongside enabled = false.
    CardLayout(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_tiny)),
        label = stringResource(R.string.create_report_asset_label),
        enabled = isEdit,
        onClick = if (isEdit) onNavigate else null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_normal)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left over after the icon, so long text is
            // what gets squeezed and the icon stays at the end.
            Column(modifier = Modifier.weight(1f)) {
                // With no asset, the first line shows the "not selected" text and the description
                // line below is skipped.
                Text(
                    text = asset?.assetId ?: stringResource(R.string.create_report_asset_not_selected),
                    style = MaterialTheme.typography.bodyMedium
                )
                asset?.let {
                    Text(
                        text = it.description,
                        style = MaterialTheme.typography.labelMedium.copy(color = grayLightToMedium)
                    )
                }
            }
            // The picture and the action both switch on whether an asset is set. When one is set,
            // the close icon calls onRemove; when none is set, the chevron calls onNavigate, the
            // same action as tapping the card. The content descriptions are fixed keys, not
            // localized text.
            if (isEdit) {
                // clip comes before clickable, so the touch ripple stays inside the circle.
                // Color.Unspecified draws the vector in its own colours instead of tinting it.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        if (asset != null) R.drawable.ic_close else R.drawable.ic_chevron_right
                    ),
                    contentDescription = if (asset != null) "remove_asset" else "chevron_right",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = if (asset != null) onRemove else onNavigate)
                        .size(dimensionResource(R.dimen.icon_size_medium)),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
