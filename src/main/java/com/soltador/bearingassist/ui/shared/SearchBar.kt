/*
 * Provides the app's search field, a Material3 SearchBar kept permanently inactive so it acts as a
 * plain text input. The caller owns the text through searchQuery and onQueryChange. The trailing
 * slot switches between a clear button while text is present and an optional caller icon while the
 * query is empty. BottomShadow adds a fading strip under the bar, and the top-level lambdas are
 * icon and empty-content pieces kept alongside it.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.clay
import com.soltador.bearingassist.ui.theme.greyLight
import com.soltador.bearingassist.ui.theme.white

/**
 * Fades the given icon in when enabled turns true and out when it turns false, instead of adding
 * or removing it abruptly.
 */
internal val searchIconVisibility: @Composable (Boolean, @Composable () -> Unit) -> Unit = { enabled, icon ->
    AnimatedVisibility(
        visible = enabled,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        icon()
    }
}

/**
 * A standard magnifier icon with a fixed English content description.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search Icon"
    )
}

/**
 * Empty column-scoped content, matching the type of a SearchBar content slot.
 */
internal val emptySearchBarContent: @Composable ColumnScope.() -> Unit = { }

/**
 * When hidden is true, the bar and its shadow are dropped, but the white Column stays in place.
 */
@Composable
fun BASearchBar(
    modifier: Modifier,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    hidden: Boolean = false,
    placeholder: String,
    inputIcon: @Composable (() -> Unit)? = null
) {
    // Shows or hides a trailing icon with an animation
    val animatedIcon: @Composable (Boolean, @Composable () -> Unit) -> Unit = { visible, content ->
        AnimatedVisibility(visible = visible) {
            content()
        }
    }

    // The background comes before the caller's modifier, so it also fills any padding that
    // modifier adds.
    Column(
        modifier = Modifier
            .background(white)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!hidden) {
            // With active fixed to false and onActiveChange ignoring requests, the bar never
            // expands into its full-screen view. Its empty content block is never shown, and IME
            // submit does nothing. The final offset moves the bordered field up by a quarter
            // spacing step.
            SearchBar(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                    .padding(bottom = dimensionResource(R.dimen.spacing_small))
                    .fillMaxWidth()
                    .border(
                        dimensionResource(R.dimen.border_size_regular),
                        greyLight,
                        MaterialTheme.shapes.large
                    )
                    .offset(y = -dimensionResource(R.dimen.spacing_quarter)),
                query = searchQuery,
                onQueryChange = onQueryChange,
                onSearch = {},
                active = false,
                onActiveChange = {},
                shape = MaterialTheme.shapes.large,
                colors = SearchBarDefaults.colors(containerColor = white),
                placeholder = {
                    Text(
                        text = placeholder,
                        color = clay,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                },
                leadingIcon = {},
                trailingIcon = {
                    animatedIcon(searchQuery.isNotEmpty()) {
                        // Clearing is left to onClearQuery, and this icon appears only once the
                        // query is non-empty.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close Icon",
                            modifier = Modifier.clickable(onClick = onClearQuery),
                        )
                    }
                    animatedIcon(searchQuery.isEmpty()) {
                        // The two conditions exclude each other, so at most one trailing icon
                        // shows; an empty query with a null inputIcon shows none.
                        inputIcon?.invoke()
                    }
                }
            ) { }

            // The shadow is drawn only together with the bar, directly below it in the Column.
            BottomShadow()
        }
    }
}

/**
 * Draws a full-width strip that fades from black at the given alpha to transparent; with the
 * default 0.25, the top edge is a quarter-opaque black.
 */
@Composable
fun BottomShadow(
    alpha: Float = 0.25f,
    height: Dp = dimensionResource(R.dimen.elevation_size_small)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(black.copy(alpha = alpha), Color.Transparent)
                )
            )
    )
}
