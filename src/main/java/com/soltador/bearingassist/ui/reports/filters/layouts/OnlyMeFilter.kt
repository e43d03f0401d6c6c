/*
 * Renders a full-width grey row with a label and a switch. The switch reads and writes the
 * caller's MutableState directly, so the caller owns the only-by-me flag, and any composable
 * reading that state recomposes when it flips.
 */
package com.soltador.bearingassist.ui.reports.filters.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.GreyLight
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.White

/**
 * Takes the MutableState itself rather than a value and a callback, so toggling needs no handler
 * from the caller.
 */
@Composable
fun OnlyByMeFilter(isChecked: MutableState<Boolean>) {
    // SpaceBetween pushes the label to the start and the switch to the end, with CenterVertically
    // keeping them aligned.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(GreyLight)
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing_normal),
                vertical = dimensionResource(id = R.dimen.spacing_half)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.filter_only_by_me_description),
            style = MaterialTheme.typography.labelLarge,
            color = SKFBlack
        )

        // The change lambda is remembered per state object, so recompositions reuse one instance,
        // rebuilt only when a different MutableState is passed. The unchecked colors use the theme
        // primary on white, so the switch keeps a visible outline while off; the checked colors
        // stay at their defaults.
        Switch(
            checked = isChecked.value,
            onCheckedChange = remember(isChecked) { { isChecked.value = it } },
            colors = SwitchDefaults.colors(
                uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                uncheckedTrackColor = White,
                uncheckedBorderColor = MaterialTheme.colorScheme.primary,
            )
        )
    }
}
