/*
 * Returns a remembered ScrollState linked to an effect that watches it, so callers use it just
 * like a plain scroll state.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Similar to rememberScrollState, but it also clears focus (hiding the keyboard) while scrolling
 */
@Composable
fun rememberFocusableScrollState() : ScrollState {
    val scrollState = rememberScrollState()

    val focusManager = LocalFocusManager.current

    // The effect is keyed on isScrollInProgress, so it restarts each time a scroll starts or
    // stops. Focus is cleared only when a scroll starts.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    return scrollState
}
