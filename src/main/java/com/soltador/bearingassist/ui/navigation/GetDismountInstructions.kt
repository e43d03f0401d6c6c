/*
 * Route wrapper that shows DisMounting in dismount mode and passes its navigator on, so that
 * screen does all the navigating; nothing here keeps state.
 */
package com.soltador.bearingassist.ui.navigation

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMounting
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.DisMountingType

/**
 * The dismounting instructions: the dis/mounting screen fixed to [DisMountingType.DISMOUNT].
 */
@Composable
fun GetDismountInstructions(navigator: DestinationsNavigator) {
    DisMounting(
        destinationsNavigator = navigator,
        disMountingType = DisMountingType.DISMOUNT,
    )
}
