/*
 * Extension helpers that turn the navigation library's destination lookups into this app's
 * TypedDestination by casting with `as`, so any destination of another type throws
 * ClassCastException instead of returning null. They cover a route's start destination, a back
 * stack entry's destination and the controller's current destination as a Flow. The composable
 * state wraps that Flow. The variants that take a NavGraph or use older names are deprecated
 * aliases of the same casts.
 */
package com.soltador.bearingassist.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination as specStartDestination
import com.soltador.bearingassist.ui.destinations.TypedDestination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Gets the initial(/start/home) [TypedDestination] defined in [this] [Route].
 */
@Deprecated(
    message = "Api will be removed! Use `startAppDestination` instead.",
    replaceWith = ReplaceWith(expression = "startAppDestination")
)
/**
 * Does the same cast as startAppDestination below, so both return the same destination for a
 * route.
 */
val Route.startDestination: TypedDestination<*>
    get() = specStartDestination as TypedDestination<*>

/**
 * Resolves the entry against the given navGraph, exactly as the deprecated
 * appDestination(navGraph) overload does.
 */
@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith(expression = "appDestination")
)
fun NavBackStackEntry.navDestination(navGraph: NavGraph) : TypedDestination<*> = destination(navGraph) as TypedDestination<*>

/**
 * Its replacement is the no-argument overload, which resolves the entry without a graph.
 */
@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith(expression = "appDestination")
)
fun NavBackStackEntry.appDestination(navGraph: NavGraph) : TypedDestination<*> = destination(navGraph) as TypedDestination<*>

/**
 * Returns the [TypedDestination] linked to the current backstack entry
 * (associated with this [NavBackStackEntry]).
 */
fun NavBackStackEntry.appDestination() : TypedDestination<*> = destination() as TypedDestination<*>

/**
 * Gets the initial(/start/home) [TypedDestination] defined in [this] [Route].
 */
val Route.startAppDestination: TypedDestination<*>
    get() = specStartDestination as TypedDestination<*>

/**
 * The state holds null until the Flow emits its first destination, so callers must handle null
 * during the first composition. Collection lasts only while this call stays in composition.
 */
@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    return appCurrentDestinationFlow.collectAsState(initial = null)
}

/**
 * Returns a [Flow] of the current [TypedDestination].
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = currentDestinationFlow.map { it as TypedDestination<*> }
