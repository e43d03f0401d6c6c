/*
 * Routes to the dis-mounting screen with a DisMountingType carried as an enum path segment through
 * disMountingTypeEnumNavType. It rebuilds that type from a Bundle or SavedStateHandle when the
 * screen opens.
 */
package com.soltador.bearingassist.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.soltador.bearingassist.ui.navtype.disMountingTypeEnumNavType
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMounting
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType

/**
 * The enum value is mandatory: invoke always writes it into the path, and both argsFrom methods
 * throw when it cannot be read back. Content passes it to DisMounting along with the navigator.
 */
object DisMountingDestination : TypedDestination<DisMountingDestination.NavArgs> {
    data class NavArgs(
        val disMountingType: DisMountingType,
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(disMountingType)
    }

    /**
     * The same nav type serializes here and parses in arguments, so a value written by invoke maps
     * back to the same enum constant.
     */
    operator fun invoke(disMountingType: DisMountingType): Direction {
        return Direction(
            route = "$baseRoute/${disMountingTypeEnumNavType.serializeValue(disMountingType)}"
        )
    }

    override val baseRoute = "dis_mounting"

    override val route = "$baseRoute/{disMountingType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("disMountingType") {
                type = disMountingTypeEnumNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        DisMounting(
            destinationsNavigator = destinationsNavigator,
            disMountingType = navArgs.disMountingType
        )
    }

    /**
     * Fails instead of falling back to a default type.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            disMountingType = disMountingTypeEnumNavType.safeGet(bundle, "disMountingType")
                ?: throw RuntimeException("'disMountingType' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            disMountingType = disMountingTypeEnumNavType.get(savedStateHandle, "disMountingType")
                ?: throw RuntimeException("'disMountingType' argument is mandatory, but was not present!"),
        )
    }
}
