/*
 * Registers an argument-free navigation destination under the route asset_selection_assets_wrapper
 * that shows AssetSelectionAssetsWrapper. It passes that screen the scope's navigator, a back
 * navigator that returns AssetSelectionArgs to the caller, and a recipient for AssetSelectionArgs
 * coming back from AssetCreationAssetsWrapperDestination.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.assets.AssetSelectionAssetsWrapper

object AssetSelectionAssetsWrapperDestination : DirectionDestination {

    /**
     * A destination without arguments is itself a Direction, so navigating only needs
     * AssetSelectionAssetsWrapperDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute =
        "asset_selection_assets_wrapper"

    /**
     * Without arguments, the route adds nothing to the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Result navigation needs the navigation dependencies of the scope
        val dependencies = this as DestinationScopeWithNoDependencies<Unit>
        AssetSelectionAssetsWrapper(
            destinationsNavigator = destinationsNavigator,
            resultNavigator = dependencies.resultBackNavigator<AssetSelectionArgs>(),
            createAssetResultRecipient = dependencies.resultRecipient<AssetCreationAssetsWrapperDestination, AssetSelectionArgs>(),
        )
    }
}
