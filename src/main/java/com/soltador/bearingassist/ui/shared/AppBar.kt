package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Displays a customizable app bar at the top of the screen.
 *
 * @param type The type of the app bar (e.g., SCREEN, DIALOG).
 * @param title The title displayed in the app bar.
 * @param onBack Optional callback to handle the back navigation action.
 * @param actionIcons Optional list of composable functions representing action icons.
 */
@Composable
fun BAAppBar(
    type: AppBarType = AppBarType.SCREEN,
    title: String,
    onBack: (() -> Unit)? = null,
    actionIcons: List<@Composable (() -> Unit)>? = null,
) {
    // The same navigation slot shows an arrow for full screens and a close cross for dialogs; both
    // call onBack.
    val iconSelected =  when(type) {
        AppBarType.SCREEN -> Icons.Filled.ArrowBack
        AppBarType.DIALOG -> Icons.Filled.Close
    }
    // Only the container colour is overridden; title and icon colours keep the Material defaults.
    val tobAppbarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.tertiary,
    )
    // The title is forced onto one unwrapped line and ellipsized, so long titles never grow the
    // bar's height.
    TopAppBar(
        title ={
            Text(
                title,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        },
        navigationIcon = {
            if (onBack != null) {
                // Without onBack the slot stays empty, so no icon appears even though iconSelected
                // is computed.
                IconButton(onClick = onBack) {
                    // The content description stays "Back Icon" even when the close icon is shown
                    // for a dialog.
                    Icon(
                        imageVector = iconSelected,
                        contentDescription = "Back Icon",
                    )
                }
            }
        },
        actions = {
            actionIcons?.forEach { it() }
        },
        colors = tobAppbarColors
    )
}
