/*
 * Draws a full-width tappable card row with an optional leading icon, a bold label, an optional
 * secondary description line and a trailing chevron. The caller owns the boolean state, and a tap
 * either runs the caller's override or sets that state to true. Interactivity and enabled status
 * together decide both whether a click handler is built and whether the chevron appears, so the
 * two always match.
 */
package com.soltador.bearingassist.ui.shared.picker.layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.Clay
import com.soltador.bearingassist.ui.theme.SKFBlack

@Composable
fun ComplexPicker(
    modifier: Modifier = Modifier,
    label: String,
    description: String? = null,
    icon: ImageVector? = null,
    toggle: MutableState<Boolean>,
    interactable: Boolean = true,
    enabled : Boolean = true,
    onToggleOverride: (() -> Unit)? = null,
    onEventTrigger: (() -> Unit)? = null,
) {



    // Only clickable when both interactable and enabled; the override replaces the default toggle
    val toggleClick = if (interactable && enabled) {
        {
            // Runs first on every accepted tap, before the override or the default state change,
            // so it fires whichever branch follows.
            onEventTrigger?.invoke()

            if (onToggleOverride != null) {
                onToggleOverride()
            } else {
                // Only ever sets the state to true; nothing in this function sets it back to
                // false, so repeated taps leave it true.
                toggle.value = true
            }
        }
    } else {
        // A null handler is what CardLayout receives when either flag is false, and the same
        // condition hides the chevron below.
        null
    }


    CardLayout(
        modifier = modifier.fillMaxWidth(),
        onClick = toggleClick,
        enabled = enabled
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_half_up),
                    end = dimensionResource(R.dimen.spacing_small)
                )
                .padding(vertical = dimensionResource(R.dimen.spacing_half_up)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no icon the text column starts directly after the row's start padding.
            icon?.let {
                Box(
                    contentAlignment = Alignment.TopStart
                ){
                    // A null content description leaves the label text as the only spoken
                    // description of the card.
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.icon_size_big)),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

            }
            // The weight makes the text column take all width left after the icon and chevron,
            // which pushes the chevron to the row's end.
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing_tiny),
                        end = dimensionResource(R.dimen.spacing_normal)
                    )
                    .weight(1f)
            ) {
                Text(
                    text = label,
                    color = SKFBlack,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
                // Without a description only the label is drawn, and the centred row alignment
                // keeps it vertically centred.
                description?.let {
                    Text(
                        text = it,
                        color = Clay,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            if (interactable && enabled) {
                // An unspecified tint keeps the drawable's own colours instead of recolouring it
                // with the theme.
                Icon(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.icon_size_medium))
                        .height(dimensionResource(R.dimen.icon_size_medium)),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                    contentDescription = "expand_more",
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
