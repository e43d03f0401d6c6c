/*
 * Hosts a navigation graph for managing teams and draws the list of teams. TeamsList builds a nav
 * host whose dependency container hands the caller's back callback, the controller's navigateUp
 * and the current ViewModelStoreOwner to the graph's destinations. TeamsListScreen takes a store
 * owner and a navigator, reads teams from a view model scoped to that owner, and opens team
 * details when a team is tapped. TeamListLayout is stateless: it draws one item per team, marks
 * the item at selectedIndex, and puts dividers between items.
 */
package com.soltador.bearingassist.ui.manage_teams.teams_list

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.Team
import com.soltador.bearingassist.ui.NavGraphs
import com.soltador.bearingassist.ui.destinations.TeamDetailsScreenDestination
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.TeamItemLayout
import com.soltador.bearingassist.ui.shared.TeamItemLayoutType
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.getMembersText
import kotlin.reflect.KFunction

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun TeamsList(onBack: () -> Unit) {
    // The engine and controller are remembered, so the same nav host state survives recomposition.
    val navHostEngine = rememberAnimatedNavHostEngine()
    val navController = rememberNavController()
    // Fails with this message when no owner is present. The owner is passed on so that
    // destinations can scope view models to it instead of to their own back stack entry.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Stored as KFunction<Boolean> so that dependency registers it under that declared type.
    val navigateUp: KFunction<Boolean> = navController::navigateUp
    // Starts at moreGraph instead of the root graph's own start route.
    DestinationsNavHost(
        navGraph = NavGraphs.root,
        startRoute = NavGraphs.moreGraph,
        engine = navHostEngine,
        navController = navController,
        dependenciesContainerBuilder = {
            // Shared with the nested destinations of the graph
            dependency(onBack)
            dependency(navigateUp)
            dependency(viewModelStoreOwner)
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TeamsListScreen(
    storeOwner: ViewModelStoreOwner,
    onBack: () -> Unit,
    destinationsNavigator: DestinationsNavigator,
) {
    // Screens that get the same storeOwner share one TeamsListViewModel instance.
    val viewModel = hiltViewModel<TeamsListViewModel>(storeOwner)
    // Keyed on the navigator, so the lambda is rebuilt only when the navigator changes, and
    // onClick stays stable across recompositions.
    val navigateToTeamDetails = remember(destinationsNavigator) {
        { team: Team ->
            destinationsNavigator.navigate(TeamDetailsScreenDestination(team))
        }
    }

    // testTagsAsResourceId exposes test tags as resource IDs for UI automation. In the list
    // modifier, padding comes before background so the spacing stays outside the white card. Clip
    // comes before verticalScroll so scrolled content stays inside the rounded shape.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = { BAAppBar(title = stringResource(id = R.string.profile_button_manage_teams), onBack = { onBack() }) }
    ) { innerPadding ->

        TeamListLayout(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .padding(dimensionResource(id = R.dimen.spacing_normal))
                .background(color = white, shape = MaterialTheme.shapes.large)
                .clip(shape = MaterialTheme.shapes.large)
                .verticalScroll(rememberFocusableScrollState()),
            teams = viewModel.teams,
            onClick = navigateToTeamDetails)
    }
}

/**
 * Defaults to NAVIGATE mode with no selected item. The caller owns the mode and the selection.
 */
@Composable
fun TeamListLayout(
    modifier: Modifier = Modifier,
    teams: List<Team>,
    mode: TeamListMode = TeamListMode.NAVIGATE,
    selectedIndex: Int? = null,
    onClick: (Team) -> Unit
) {
    // The context is needed to resolve the member count text from resources.
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws an empty column. With three teams, indices 0 and 1 get dividers and
        // index 2 does not. A null selectedIndex matches no item.
        teams.forEachIndexed { index, team ->
            TeamItemLayout(
                title = team.label,
                description = team.members.size.getMembersText(context),
                mode = mode,
                selected = (selectedIndex == index),
                teamItemLayoutType = TeamItemLayoutType.TEAM,
                shouldHaveDivider = (index < teams.size - 1),
            ) {
                // Passes the tapped Team itself, not its index.
                onClick(team)
            }
        }
    }
}
