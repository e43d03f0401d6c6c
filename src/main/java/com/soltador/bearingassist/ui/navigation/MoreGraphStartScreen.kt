package com.soltador.bearingassist.ui.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListScreen

/**
 * Start of the more graph, which TeamsList hosts: the list of the user's teams, whose view model
 * lives in the given store owner; onBack leaves the graph.
 */
@Composable
fun MoreGraphStartScreen(
    storeOwner: ViewModelStoreOwner,
    onBack: () -> Unit,
    destinationsNavigator: DestinationsNavigator,
) {
    // A pass-through. The caller's storeOwner decides how long the list's view model lives, not
    // this destination.
    TeamsListScreen(
        storeOwner = storeOwner,
        onBack = onBack,
        destinationsNavigator = destinationsNavigator,
    )
}
