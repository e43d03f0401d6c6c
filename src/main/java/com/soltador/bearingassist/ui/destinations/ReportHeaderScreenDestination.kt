/*
 * Destination for ReportHeaderScreen with no arguments, so invoke returns the object itself as its
 * Direction. Content gathers three things and hands them to the screen. The first is a
 * ViewModelStoreOwner from the destination's dependencies. The second is a result recipient for
 * AssetSelectionArgs sent back from AssetSelectionMountingWrapperDestination. The third is the
 * scope's navigator.
 */
package com.soltador.bearingassist.ui.destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.new_mounting.information.report_header.ReportHeaderScreen

object ReportHeaderScreenDestination : DirectionDestination {
    override val route: String = "report_header_screen"

    override val baseRoute: String = route

    operator fun invoke(): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // require looks the dependency up by its type, ViewModelStoreOwner, so the caller must
        // register one.
        val viewModelStoreOwner: ViewModelStoreOwner = buildDependencies().require()
        // The recipient is typed to the sending destination and its result type, so only
        // AssetSelectionArgs coming back from AssetSelectionMountingWrapperDestination reach the
        // screen.
        val resultRecipient: ResultRecipient<AssetSelectionMountingWrapperDestination, AssetSelectionArgs> =
            resultRecipient<AssetSelectionMountingWrapperDestination, AssetSelectionArgs>()
        val destinationsNavigator: DestinationsNavigator = this.destinationsNavigator
        return ReportHeaderScreen(
            viewModelStoreOwner = viewModelStoreOwner,
            selectAssetResultRecipient = resultRecipient,
            destinationsNavigator = destinationsNavigator
        )
    }
}
