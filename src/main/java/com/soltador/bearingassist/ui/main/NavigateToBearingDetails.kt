/*
 * Wraps a NavHostController as a callback that opens the bearing-details route for a given
 * designation.
 */
package com.soltador.bearingassist.ui.main

import androidx.navigation.NavHostController

internal class NavigateToBearingDetails(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(it: String) {
        navController.navigate("BEARING_DETAILS_SCREEN?designation=$it")
    }
}
