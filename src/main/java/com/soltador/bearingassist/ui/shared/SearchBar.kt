package com.soltador.bearingassist.ui.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Fades the given icon in or out as enabled changes, instead of removing it abruptly.
 */
internal val searchIconVisibility: @Composable (Boolean, @Composable () -> Unit) -> Unit = { enabled, icon ->
    AnimatedVisibility(
        visible = enabled,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The icon stays composed during the fade-out and is removed only after the exit animation
        // ends.
        icon()
    }
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search Icon"
    )
}

/**
 * Empty ColumnScope content, for a search bar with no expanded results to show.
 */
internal val emptySearchBarContent: @Composable ColumnScope.() -> Unit = { }
