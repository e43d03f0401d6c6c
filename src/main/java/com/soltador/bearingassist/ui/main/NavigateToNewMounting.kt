/*
 * Wraps a NavHostController as a callback that opens the new-mounting route, inserting the
 * mountingId as a string.
 */
package com.soltador.bearingassist.ui.main

import androidx.navigation.NavHostController

internal class NavigateToNewMounting(private val navController: NavHostController) :
    (String?) -> Unit {
    override fun invoke(mountingId: String?) {
        navController.navigate("NEW_MOUNTING_SCREEN?mountingId=$mountingId")
    }
}
