/*
 * Navigates back one screen, and does nothing when no navigator was supplied.
 */
package com.soltador.bearingassist.ui.bearings

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class PopBackStackAction(private val navigator: DestinationsNavigator?) : () -> Unit {
    override fun invoke() {
        navigator?.popBackStack()
    }
}
