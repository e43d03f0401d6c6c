/*
 * Describes one navigation graph by its route, start route, its own destinations and its child
 * graphs, with the destinations indexed by route.
 */
package com.soltador.bearingassist.ui

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.soltador.bearingassist.ui.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
): NavGraphSpec {
    /**
     * Built once from destinations and keyed only on this graph's own entries, not on those of
     * nestedNavGraphs; if two destinations share a route, the later one in the list wins.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
