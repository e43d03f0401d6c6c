/*
 * Destination for WebViewScreen, carrying a single URL. invoke places the URL in one path segment
 * using DestinationsStringNavType, and argsFrom reads it back as a required String.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.shared.WebViewScreen

object WebViewScreenDestination : TypedDestination<WebViewScreenDestination.NavArgs> {
    /**
     * Holds the page address to load; it is required.
     */
    data class NavArgs(
        val url: String,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(url)
    }

    /**
     * The URL is passed to the String nav type with its argument name, so the nav type, not this
     * code, encodes characters such as slashes that would otherwise split the path.
     */
    operator fun invoke(url: String): Direction {
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("url", url)}"
        )
    }

    override val baseRoute = "web_view_screen"

    /**
     * {url} must match the navArgument name and the argsFrom keys.
     */
    override val route = "$baseRoute/{url}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        WebViewScreen(
            url = navArgs.url,
            destinationsNavigator = destinationsNavigator
        )
    }

    /**
     * A missing URL throws a RuntimeException instead of loading an empty page.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            url = DestinationsStringNavType.safeGet(bundle, "url")
                ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Applies the same check to values from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            url = DestinationsStringNavType.get(savedStateHandle, "url")
                ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
        )
    }
}
