/*
 * Shows a save button that always reports a REGULAR save type to its caller and swaps its label
 * for a spinner while loading. The enabled flag controls both whether clicks go through and the
 * label colour. Loading only changes what is drawn inside, not whether the button can be pressed.
 */
package com.soltador.bearingassist.ui.new_mounting.layouts

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.grayLight

@Composable
fun SaveButton(
    enabled: Boolean,
    loading: Boolean,
    onClick: (SaveMountingType) -> Unit
) {
    // Every click passes SaveMountingType.REGULAR, so the caller gets the type from here rather
    // than choosing it.
    Button(
        onClick = { onClick(SaveMountingType.REGULAR) },
        modifier = Modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.textButtonColors()
    ) {
        // With loading true the label is replaced by a progress indicator sized to the big icon
        // dimension, so the button's content size can differ between the two states.
        when (loading) {
            false ->
                Text(
                    text = stringResource(R.string.save),
                    color = if (enabled) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        // Grey is used only while disabled.
                        grayLight
                    },
                    style = MaterialTheme.typography.displayMedium
                )
            true -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.icon_size_big)),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
