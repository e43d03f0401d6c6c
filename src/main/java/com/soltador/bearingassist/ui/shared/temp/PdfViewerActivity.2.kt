/*
 * Draws a share icon button that forwards each tap to the caller's onClick lambda and keeps no
 * state of its own.
 */
package com.soltador.bearingassist.ui.shared.temp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ShareButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = { Icon(Icons.Filled.Share, contentDescription = "Share") }
    )
}
