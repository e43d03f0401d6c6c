/*
 * Builds routes for the bearing position screen of the mounting flow from an index, a string and
 * an optional parcelable position, and parses them back. The index and string are path segments
 * and the parcelable is a query parameter, so a route is valid without it. Content gives the
 * screen a view model store owner from the host and two result recipients. One receives the String
 * a BearingsPageWrapperDestination sends back; the other receives the OtherProductSelectionArgs
 * from OtherBearingScreenDestination.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.navtype.parcelableNavType
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionScreen
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionScreenNavArgs
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.OtherProductSelectionArgs

/**
 * Its arguments are those of [BearingPositionScreenNavArgs], which BearingPositionViewModel reads
 * back; the nullable position is the only optional one.
 */
object BearingPositionScreenDestination : TypedDestination<BearingPositionScreenNavArgs> {

    /**
     * Delegates so that both ways of navigating here produce the same route string.
     */
    override fun invoke(navArgs: BearingPositionScreenNavArgs): Direction = with(navArgs) {
        invoke(positionIndex, bearingPosition, bearingPositionString)
    }

    operator fun invoke(
        positionIndex: Int,
        bearingPosition: Parcelable?,
        bearingPositionString: String,
    ): Direction {
        // Path segments come first, in route order, then the query part. A null position still
        // goes through parcelableNavType's serializer.
        return Direction(
            route = "$baseRoute" +
                    "/${DestinationsIntNavType.serializeValue(positionIndex)}" +
                    "/${DestinationsStringNavType.serializeValue("bearingPositionString", bearingPositionString)}" +
                    "?bearingPosition=${parcelableNavType.serializeValue(bearingPosition)}"
        )
    }

    override val baseRoute = "bearing_position_screen"

    /**
     * Placeholders are matched to arguments by name, so their order here need not follow the
     * arguments list.
     */
    override val route =
        "$baseRoute/{positionIndex}/{bearingPositionString}?bearingPosition={bearingPosition}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("positionIndex") {
                type = DestinationsIntNavType
            },
            navArgument("bearingPosition") {
                type = parcelableNavType
                // Being nullable is what lets the query parameter be left out; argsFrom then
                // returns a null bearingPosition instead of throwing.
                nullable = true
            },
            navArgument("bearingPositionString") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<BearingPositionScreenNavArgs>.Content() {
        // The store owner is shared with the mounting flow through the host's dependencies.
        val dependencyContainer = buildDependencies()
        // The recipient types must match what the senders declare. BearingsPageWrapperDestination
        // sends through resultBackNavigator<String>, so a change there needs a matching change
        // here.
        BearingPositionScreen(
            viewModelStoreOwner = dependencyContainer.require<ViewModelStoreOwner>(),
            destinationsNavigator = destinationsNavigator,
            scanResultRecipient = resultRecipient<BearingsPageWrapperDestination, String>(),
            otherResultRecipient = resultRecipient<OtherBearingScreenDestination, OtherProductSelectionArgs>()
        )
    }

    /**
     * Only the two path arguments are required; the position is passed through as read, null
     * included.
     */
    override fun argsFrom(bundle: Bundle?): BearingPositionScreenNavArgs {
        return BearingPositionScreenNavArgs(
            positionIndex = DestinationsIntNavType.safeGet(bundle, "positionIndex")
                ?: throw RuntimeException("'positionIndex' argument is mandatory, but was not present!"),
            bearingPosition = parcelableNavType.safeGet(bundle, "bearingPosition"),
            bearingPositionString = DestinationsStringNavType.safeGet(bundle, "bearingPositionString")
                ?: throw RuntimeException("'bearingPositionString' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): BearingPositionScreenNavArgs {
        return BearingPositionScreenNavArgs(
            positionIndex = DestinationsIntNavType.get(savedStateHandle, "positionIndex")
                ?: throw RuntimeException("'positionIndex' argument is mandatory, but was not present!"),
            bearingPosition = parcelableNavType.get(savedStateHandle, "bearingPosition"),
            bearingPositionString = DestinationsStringNavType.get(savedStateHandle, "bearingPositionString")
                ?: throw RuntimeException("'bearingPositionString' argument is mandatory, but was not present!"),
        )
    }
}
