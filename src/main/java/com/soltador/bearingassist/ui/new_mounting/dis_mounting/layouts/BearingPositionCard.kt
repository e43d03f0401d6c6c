/*
 * Draws one bearing position as a white card showing "Position N" and the designation of its
 * bearing, with an optional completeness icon in front. The card is selected when the caller's
 * selected index equals this card's index. Selection then adds a primary-colored border, the
 * shadow from defaultShadow(selected) and primary-colored designation text. The caller's
 * shouldShowIcon(index) sets the row width, whether the icon appears and the text's start padding,
 * and completenessState() supplies the icon and its description.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.model.tbd.CompletenessState
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.greyDarker
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.defaultShadow

@Composable
fun BearingPositionCard(
    modifier: Modifier = Modifier,
    index: Int,
    bearingPosition: BearingPositionModel,
    selectedPositionIndex: Int,
    shouldShowIcon: (Int) -> Boolean,
    completenessState: () -> CompletenessState,
    onClick: (Int) -> Unit,
) {
	// True only when the two indices match, e.g. selectedPositionIndex 2 and index 2; for index 3
	// it is false and the card uses the plain style.
	val selected = selectedPositionIndex == index
	val cornerRadius = MaterialTheme.shapes.medium
	Card(
		modifier = modifier.composed {
			// composed lets MaterialTheme values and remember be read while the modifier is built.
			// Clipping first keeps the ripple drawn by selectable inside the rounded shape.
			Modifier.clip(MaterialTheme.shapes.medium)
				.selectable(
					selected = selected,
					interactionSource = remember { MutableInteractionSource() },
					indication = @Suppress("DEPRECATION_ERROR") rememberRipple(color = greyDarker),
					onClick = {
						onClick(index)
					},
					enabled = false,
				).border(
					if (selected) {
						// The border modifier stays in the chain in both states; only its width
						// changes, using border_size_medium when selected and spacing_none
						// otherwise.
						dimensionResource(R.dimen.border_size_medium)
					} else {
						dimensionResource(R.dimen.spacing_none)
					},
					color = MaterialTheme.colorScheme.primary,
					shape = MaterialTheme.shapes.medium
				)
				.defaultShadow(selected)
		},
		shape = cornerRadius,
		colors = CardDefaults.cardColors(containerColor = white),
	) {
        // requiredWidth fixes the card's content width whatever the parent allows. The wider
        // variant is used when the icon takes space at the start of the row.
        Row(
            modifier = Modifier.requiredWidth(
                if (shouldShowIcon(index)) {
                    dimensionResource(R.dimen.bearing_position_small_max_width_selected)
                } else {
                    dimensionResource(R.dimen.bearing_position_small_max_width)
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // shouldShowIcon(index) is evaluated three times per composition: for the width, the
            // icon and the padding. It must return the same value each time, or these three will
            // not match.
            if (shouldShowIcon(index)) {
                // completenessState() is called for both the painter and the description. The
                // description is "checkmark_position_" followed by the state's contentDescription.
                // An Unspecified tint keeps the drawable's own colors.
                Icon(
					modifier = Modifier
						.padding(start = dimensionResource(R.dimen.spacing_half))
						.size(dimensionResource(R.dimen.icon_size_medium)),
					painter = painterResource(id = completenessState().iconId),
                    contentDescription = "checkmark_position_${completenessState().contentDescription}",
                    tint = Color.Unspecified,
                )
            }
            // The start padding is smaller when the icon is shown, because the icon already has
            // spacing_half padding before it.
            Column(
                modifier = Modifier.padding(
                    start = if (shouldShowIcon(index)) {
                        dimensionResource(R.dimen.spacing_tiny)
                    } else {
                        dimensionResource(R.dimen.spacing_small)
                    },
                    end = dimensionResource(R.dimen.spacing_small)
                ).padding(vertical = dimensionResource(R.dimen.spacing_small)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_very_tiny)),
                horizontalAlignment = Alignment.Start
            ) {
                // index is zero-based, so index 0 is shown as the position string followed by 1.
                Text(
                    modifier = Modifier.semantics { contentDescription = "bearing_position_index" },
                    text = "${stringResource(R.string.position)} ${index + 1}",
                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium),
                )
                // Requires bearingPosition.bearing to be non-null, since !! throws a
                // NullPointerException otherwise. A long designation is cut to one line with an
                // ellipsis.
                Text(
                    modifier = Modifier.semantics { contentDescription = "bearing_position_designation" },
                    text = bearingPosition.bearing!!.designation,
                    style = MaterialTheme.typography.labelMedium,
                    color = if (selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        greyDarkest
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
		}
	}
}
