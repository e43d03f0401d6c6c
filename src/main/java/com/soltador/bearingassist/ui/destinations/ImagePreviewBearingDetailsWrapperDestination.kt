/*
 * Navigation destination that opens ImagePreviewBearingDetailsWrapper for one image URL. invoke
 * puts the serialized URL into the single path segment that route declares, and argsFrom reads it
 * back under the same key. The URL is mandatory, so a missing value throws.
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
import com.soltador.bearingassist.ui.shared.ImagePreviewBearingDetailsWrapper

object ImagePreviewBearingDetailsWrapperDestination : TypedDestination<ImagePreviewBearingDetailsWrapperDestination.NavArgs> {
    /**
     * Holds the URL of the image to preview; it is required.
     */
    data class NavArgs(
        val imageUrl: String,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(imageUrl)
    }

    /**
     * The URL is passed through DestinationsStringNavType with its argument name, so any
     * characters that do not belong in a path are handled by that nav type, not here.
     */
    operator fun invoke(imageUrl: String): Direction {
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("imageUrl", imageUrl)}"
        )
    }

    /**
     * Prefix shared by route and by each Direction this object builds.
     */
    override val baseRoute = "image_preview_bearing_details_wrapper"

    /**
     * {imageUrl} must match the navArgument name and the argsFrom keys.
     */
    override val route = "$baseRoute/{imageUrl}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("imageUrl") {
                type = DestinationsStringNavType
            }
        )

    /**
     * Passes only the URL and the navigator to the screen.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ImagePreviewBearingDetailsWrapper(
            imageUrl = navArgs.imageUrl,
            destinationsNavigator = destinationsNavigator
        )
    }

    /**
     * Throws rather than showing an empty preview when the URL is absent.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            imageUrl = DestinationsStringNavType.safeGet(bundle, "imageUrl")
                ?: throw RuntimeException("'imageUrl' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Applies the same rule when the arguments come from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            imageUrl = DestinationsStringNavType.get(savedStateHandle, "imageUrl")
                ?: throw RuntimeException("'imageUrl' argument is mandatory, but was not present!"),
        )
    }
}
