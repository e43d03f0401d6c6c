package com.soltador.bearingassist.ui.new_mounting.information.layouts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.Black
import com.soltador.bearingassist.ui.theme.White

/**
 * A reusable composable for a clickable information item with an icon, label, chevron, and optional
 * additional content.
 *
 * @param label The text label displayed in the item.
 * @param iconResId The ID of the drawable resource used as the leading icon.
 * @param onClick The callback to be invoked when the item is clicked.
 * @param modifier The Modifier to be applied to the item.
 * @param additionalContent An optional composable to be displayed below the main row.
 */
@Composable
fun InformationItem(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    additionalContent: @Composable (() -> Unit)? = null,
) {
  // The caller's modifier comes first, so its size and outer spacing sit outside the clipped,
  // clickable card.
  Column(
      modifier =
          modifier.composed {
            // Clipping before clickable keeps the ripple inside the large shape. The chain is
            // inside composed because MaterialTheme and dimensionResource can only be read during
            // composition. Padding comes after background, so the spacing falls inside the white
            // surface and the whole card stays clickable.
            Modifier.clip(MaterialTheme.shapes.large)
                .clickable { onClick() }
                .shadow(
                    elevation = dimensionResource(id = R.dimen.elevation_size_large),
                    shape = MaterialTheme.shapes.large,
                    spotColor = Black.copy(alpha = .1f),
                )
                .background(
                    color = White,
                    shape = MaterialTheme.shapes.large,
                )
                .padding(
                    vertical = dimensionResource(id = R.dimen.spacing_normal),
                )
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_normal),
                    end = dimensionResource(id = R.dimen.spacing_half_up),
                )
          },
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // The icon, label and chevron are centred on one line whatever the label's height.
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Color.Unspecified keeps the drawable's own colours instead of tinting it.
      Icon(
          imageVector = ImageVector.vectorResource(id = iconResId),
          contentDescription = label,
          modifier = Modifier.size(size = dimensionResource(id = R.dimen.icon_size_medium)),
          tint = Color.Unspecified,
      )

      // A weight of 1f lets the label take all remaining width, which pushes the chevron to the
      // end edge and wraps long labels.
      Text(
          text = label,
          modifier =
              Modifier.weight(weight = 1f)
                  .padding(horizontal = dimensionResource(id = R.dimen.spacing_half_up)),
          style = MaterialTheme.typography.bodyMedium,
      )

      Icon(
          imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
          contentDescription = "chevron_right",
          modifier = Modifier.size(size = dimensionResource(id = R.dimen.icon_size_medium)),
          tint = Color.Unspecified,
      )
    }

    // When additionalContent is null, no Box or top spacing is added, so the card holds just the
    // row.
    additionalContent?.let {
      Box(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_normal))) { it() }
    }
  }
}
