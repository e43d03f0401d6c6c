/*
 * Draws a tappable app-bar icon that runs action on tap and tints the icon according to whether it
 * is active.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.greyDarkest

/**
 * App bar icon button whose icon is tinted in the brand colour while [active].
 */
@Composable
fun BAActionIconButton(
    imageVector: ImageVector,
    contentDescription: String?,
    active: Boolean = false,
    action: () -> Unit,
) {
    // The click goes straight to action; the button keeps no state of its own.
    IconButton(onClick = action) {
        // active changes nothing but this tint; otherwise the icon is the darkest grey.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            tint = if (active) SKFBlue else greyDarkest,
        )
    }
}
