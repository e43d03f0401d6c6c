package com.soltador.bearingassist.ui.shared

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Displays a [SnackbarHost] for managing snackbars.
 *
 * @param snackbarHostState The [SnackbarHostState] that controls the display of snackbars.
 */
@Composable
fun BASnackbarHost(
    snackbarHostState: SnackbarHostState,
) {
    // Each queued message is drawn as a plain Material Snackbar, so its text and action come from
    // snackbarHostState.
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        }
    )
}
