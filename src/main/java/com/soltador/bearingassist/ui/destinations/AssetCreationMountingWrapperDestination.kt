/*
 * Registers the asset-creation mounting wrapper screen as an argument-free navigation destination
 * with a fixed route. It renders that screen with the current navigator and a result navigator
 * that returns an AssetSelectionArgs to the calling screen.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.assets.creation.AssetCreationMountingWrapper

object AssetCreationMountingWrapperDestination : DirectionDestination {

    /**
     * With no arguments, the object itself is the Direction used for navigation.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "asset_creation_mounting_wrapper"

    /**
     * No arguments are appended, so the route equals the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AssetCreationMountingWrapper(
            destinationsNavigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<AssetSelectionArgs>()
        )
    }
}
