package com.soltador.bearingassist.ui.main

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.MountingCompositionLocal
import com.soltador.bearingassist.ui.new_mounting.NewMounting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of MainActivity's NEW_MOUNTING_SCREEN route: a new report, or the stored one whose id
 * is in the route. Each visit gets its own mounting state.
 */
@Composable
fun NewMountingContent(
    controller: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // NavigateToNewMounting writes a missing id as the text "null".
    val mountingId = remember(controller) {
        // Read once per controller and kept across recompositions, so a later change of the back
        // stack does not swap the report being edited.
        controller.currentBackStackEntry?.arguments?.getString("mountingId")
    }?.takeUnless { it == "null" }
    // Remembered without a key, so the instance lasts as long as this route stays composed, and
    // NewMounting reads it through LocalMountingComposition.
    val mountingComposition = remember { MountingCompositionLocal() }

    CompositionLocalProvider(LocalMountingComposition provides mountingComposition) {
        NewMounting(
            onBack = { controller.popBackStack() },
            onBackWithError = { hasError ->
                controller.popBackStack()
                if (hasError) {
                    // The route has already been popped, so the snackbar runs in the caller's
                    // scope rather than in this composition's.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(context.getString(R.string.generic_error_message))
                    }
                }
            },
            id = mountingId,
        )
    }
}
