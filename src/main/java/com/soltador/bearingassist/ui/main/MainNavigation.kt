package com.soltador.bearingassist.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * MainActivity's content: its screens, started at the route that the view state names.
 */
@Composable
fun MainNavigation(viewState: State<String>, activity: MainActivity) {
    // Reading viewState.value here subscribes this composable, so a new route recomposes with that
    // start destination.
    activity.MainScreen(startDestination = viewState.value)
}
