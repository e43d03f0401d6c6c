/*
 * Registers the asset-creation assets wrapper screen as a navigation destination with a fixed
 * route and no arguments. Its content gets the current navigator and a result navigator that hands
 * an AssetSelectionArgs back to the screen that opened it.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.assets.creation.AssetCreationAssetsWrapper

object AssetCreationAssetsWrapperDestination : DirectionDestination {

    /**
     * Because the destination takes no arguments, the object itself serves as the Direction passed
     * to navigate.
     */
    operator fun invoke(): Direction = this

    override val baseRoute: String = "asset_creation_assets_wrapper"

    /**
     * With no arguments to encode, the full route is the bare base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AssetCreationAssetsWrapper(
            destinationsNavigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<AssetSelectionArgs>()
        )
    }
}
