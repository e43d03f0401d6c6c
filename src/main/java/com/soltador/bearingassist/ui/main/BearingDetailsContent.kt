package com.soltador.bearingassist.ui.main

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.bearings.details.BearingDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of MainActivity's BEARING_DETAILS_SCREEN route: the details of the designation in the
 * route. Leaving with an error goes back and shows the generic error in the shared snackbar.
 */
@Composable
fun BearingDetailsContent(
    controller: NavHostController,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // Read once from the entry this route was composed for; later entries must not change it.
    val designation = remember(controller) {
        // A missing entry or missing argument becomes an empty string, so BearingDetails always
        // gets a non-null designation.
        controller.currentBackStackEntry?.arguments?.getString("designation")
    } ?: ""

    BearingDetails(
        designation = designation,
        onBack = { controller.popBackStack() },
        onBackWithError = { hasError ->
            controller.popBackStack()
            if (hasError) {
                // Runs in the caller's scope, not in one tied to this screen, which leaves the
                // composition after the pop just above.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar(context.getString(R.string.generic_error_message))
                }
            }
        }
    )
}
