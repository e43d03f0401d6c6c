/*
 * Registers an argument-free navigation destination under the route
 * asset_selection_mounting_wrapper that shows AssetSelectionMountingWrapper. It passes that screen
 * the scope's navigator and a back navigator that returns AssetSelectionArgs. It also passes a
 * recipient for the AssetSelectionArgs result sent back by
 * AssetCreationMountingWrapperDestination, which pairs this flow with the mounting creation
 * screen.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.assets.AssetSelectionMountingWrapper

object AssetSelectionMountingWrapperDestination : DirectionDestination {

    /**
     * Returns the object itself, so callers navigate with
     * AssetSelectionMountingWrapperDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute =
        "asset_selection_mounting_wrapper"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Result navigation needs the navigation dependencies of the scope
        val dependencies = this as DestinationScopeWithNoDependencies<Unit>
        AssetSelectionMountingWrapper(
            destinationsNavigator = destinationsNavigator,
            resultNavigator = dependencies.resultBackNavigator<AssetSelectionArgs>(),
            createAssetResultRecipient = dependencies.resultRecipient<AssetCreationMountingWrapperDestination, AssetSelectionArgs>(),
        )
    }
}
