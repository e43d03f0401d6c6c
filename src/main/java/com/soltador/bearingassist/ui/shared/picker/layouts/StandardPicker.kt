/*
 * Renders a full-width tappable picker row with a label, a value line beneath it and an optional
 * trailing chevron. A tap first calls onEventTrigger, then either onToggleOverride or sets the
 * caller-owned toggle state to true. The values of hasValue, enabled and interactable decide the
 * label style, whether the value line shows, the colours and whether the chevron shows.
 */
package com.soltador.bearingassist.ui.shared.picker.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.greyBase
import com.soltador.bearingassist.ui.theme.greyDark
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.greyDarker

/**
 * A clickable row showing a label, an optional value below it and a trailing chevron.
 */
@Composable
fun StandardPicker(
    modifier: Modifier = Modifier,
    label: String,
    value: String?,
    toggle: MutableState<Boolean>,
    interactable: Boolean = true,
    enabled: Boolean = true,
    showChevron: Boolean = false,
    onToggleOverride: (() -> Unit)? = null,
    onEventTrigger: (() -> Unit)? = null,
) {
    val hasValue = !value.isNullOrEmpty()
    // A disabled picker without a value shows a dash instead
    val displayValue = if (hasValue || enabled) value.orEmpty() else "-"
    // An enabled picker always shows the chevron, so showChevron only matters when disabled. For
    // example, enabled=false with showChevron=true still shows it, tinted greyBase.
    val isChevronVisible = showChevron || enabled

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(enabled = interactable && enabled) {
                    // This runs before either open path, so every accepted tap fires it whether or
                    // not an override is given.
                    onEventTrigger?.invoke()

                    // When an override is supplied, it replaces the toggle write completely, and
                    // toggle is left untouched.
                    if (onToggleOverride != null) {
                        onToggleOverride()
                    } else {
                        // This only ever sets true. Setting it back to false is left to whoever
                        // holds the state.
                        toggle.value = true
                    }
                }.padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_normal),
                    vertical = dimensionResource(id = R.dimen.spacing_small),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the chevron does not use, which keeps the
        // chevron at the row's end.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(id = R.dimen.spacing_half_up)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_very_tiny)),
            horizontalAlignment = Alignment.Start,
        ) {
            // With no value line (value empty and enabled), the label uses bodyMedium with
            // vertical padding. Otherwise it uses the smaller labelMedium with no padding, sitting
            // above the value.
            Text(
                text = label,
                modifier =
                    Modifier.padding(
                        vertical = if (hasValue || !enabled) 0.dp else dimensionResource(id = R.dimen.spacing_half_up),
                    ),
                style =
                    (
                        if (hasValue || !enabled) {
                            MaterialTheme.typography.labelMedium
                        } else {
                            MaterialTheme.typography.bodyMedium
                        }
                    ).copy(
                        color =
                            when {
                                // Non-interactable takes priority over enabled. Interactable=false
                                // with enabled=true gives greyBase, not SKFBlack.
                                !interactable -> greyBase
                                enabled -> SKFBlack
                                else -> greyDarker
                            },
                        fontWeight = FontWeight.Medium,
                    ),
            )

            // This uses the same condition as the label style. An enabled picker with value null
            // or "" shows no second line, so its empty displayValue is never drawn.
            if (hasValue || !enabled) {
                Text(
                    text = displayValue,
                    color = if (enabled) greyDarkest else greyDark,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        if (isChevronVisible) {
            // The tint is SKFBlack only when the picker is both enabled and interactable, and
            // greyBase otherwise.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
                contentDescription = "chevron_right",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_medium)),
                tint = if (enabled && interactable) SKFBlack else greyBase,
            )
        }
    }
}
