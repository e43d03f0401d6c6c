/*
 * Draws a Material 3 horizontal divider in the given color, which defaults to whiteDirty. The
 * caller's modifier is passed through conditional together with preserveStyle and a horizontal
 * padding of spacing_normal.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.whiteDirty
import com.soltador.bearingassist.util.conditional

@Composable
fun BADivider(
    modifier: Modifier = Modifier,
    preserveStyle: Boolean = true,
    color: Color = whiteDirty
) {
    HorizontalDivider(
        modifier = modifier
            .conditional(
                condition = preserveStyle,
                modifier = {
                    composed {
                        // dimensionResource can only be called during composition. Wrapping it in
                        // composed lets the padding be resolved where the modifier is applied.
                        Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_normal))
                    }
                }
            ),
        color = color
    )
}
