/*
 * Navigation destination that opens ImagePreviewAssetsWrapper with an image model and a fetch
 * flag. Callers build a Direction through invoke, which writes both values as path segments after
 * baseRoute. The navigation library matches that path against route and decodes the segments with
 * the nav types listed in arguments. argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle
 * for Content, and both arguments are mandatory.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.navtype.imageModelNavType
import com.soltador.bearingassist.ui.new_mounting.image_preview.ImagePreviewAssetsWrapper

object ImagePreviewAssetsWrapperDestination : TypedDestination<ImagePreviewAssetsWrapperDestination.NavArgs> {
    /**
     * Arguments of the asset image preview; both are required, with no defaults.
     */
    data class NavArgs(
        val imageModel: ImageModel,
        val shouldFetch: Boolean,
    )

    /**
     * Unpacks NavArgs so that both entry points build the same route string.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(imageModel, shouldFetch)
    }

    /**
     * Serializes the model with imageModelNavType and the flag with the library's Boolean nav
     * type, as two path segments in the order route declares them.
     */
    operator fun invoke(imageModel: ImageModel, shouldFetch: Boolean): Direction {
        return Direction(
            route = "$baseRoute" +
                    "/${imageModelNavType.serializeValue(imageModel)}" +
                    "/${DestinationsBooleanNavType.serializeValue(shouldFetch)}"
        )
    }

    /**
     * Shared prefix of route and of every Direction built here, so changing it changes both.
     */
    override val baseRoute = "image_preview_assets_wrapper"

    /**
     * The placeholder names must equal the navArgument names and the keys read in argsFrom, or the
     * values are not found.
     */
    override val route = "$baseRoute/{imageModel}/{shouldFetch}"

    /**
     * This is a getter, so each read builds a new list.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("imageModel") {
                type = imageModelNavType
            },
            navArgument("shouldFetch") {
                type = DestinationsBooleanNavType
            }
        )

    /**
     * Hands the decoded arguments and the scope's navigator straight to the screen.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        ImagePreviewAssetsWrapper(
            imageModel = navArgs.imageModel,
            shouldFetch = navArgs.shouldFetch,
            destinationsNavigator = destinationsNavigator
        )
    }

    /**
     * Any null from safeGet ends in a RuntimeException, because neither argument declares a
     * default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            imageModel = imageModelNavType.safeGet(bundle, "imageModel")
                ?: throw RuntimeException("'imageModel' argument is mandatory, but was not present!"),
            shouldFetch = DestinationsBooleanNavType.safeGet(bundle, "shouldFetch")
                ?: throw RuntimeException("'shouldFetch' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Applies the same checks as the Bundle overload, but reads from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            imageModel = imageModelNavType.get(savedStateHandle, "imageModel")
                ?: throw RuntimeException("'imageModel' argument is mandatory, but was not present!"),
            shouldFetch = DestinationsBooleanNavType.get(savedStateHandle, "shouldFetch")
                ?: throw RuntimeException("'shouldFetch' argument is mandatory, but was not present!"),
        )
    }
}
