/*
 * Shows snackbars queued on a SnackbarHostState. The host draws each one with the default Material
 * Snackbar, and snackbarContent is a padded variant with white label-style text.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.snackbarWhite

/**
 * Displays a [SnackbarHost] for managing snackbars.
 *
 * @param snackbarHostState The [SnackbarHostState] that controls the display of snackbars.
 */
@Composable
fun BASnackbarHost(
    snackbarHostState: SnackbarHostState,
) {
    // The host shows one queued snackbar at a time and passes its full SnackbarData, including any
    // action, to the default Snackbar.
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        }
    )
}

/**
 * Reads only the message from the visuals, so any action label or dismiss action in the data is
 * not drawn.
 */
internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal))
    ) {
        Text(
            text = data.visuals.message,
            color = snackbarWhite,
            style = MaterialTheme.typography.labelLarge
        )
    }   
}
