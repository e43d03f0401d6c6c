/*
 * Turns a requested navigation-arguments class into a parsed argument object, read from either a
 * SavedStateHandle or a NavBackStackEntry. The reified extensions capture the class at the call
 * site and pass it to the two non-inline dispatchers. Each dispatcher compares the class against a
 * fixed table and delegates to the matching destination's argsFrom. Both tables hold the same
 * fifteen pairings, so a destination added to one must be added to the other.
 */
package com.soltador.bearingassist.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.soltador.bearingassist.ui.destinations.BearingDetailsDestination
import com.soltador.bearingassist.ui.destinations.BearingDetailsScreenDestination
import com.soltador.bearingassist.ui.destinations.BearingPositionScreenDestination
import com.soltador.bearingassist.ui.destinations.BearingsPageDestination
import com.soltador.bearingassist.ui.destinations.BearingsPageWrapperDestination
import com.soltador.bearingassist.ui.destinations.DisMountingDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewAssetsWrapperDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewBearingDetailsWrapperDestination
import com.soltador.bearingassist.ui.destinations.ImagePreviewMountingsWrapperDestination
import com.soltador.bearingassist.ui.destinations.NewMountingDestination
import com.soltador.bearingassist.ui.destinations.NewMountingScreenDestination
import com.soltador.bearingassist.ui.destinations.OtherBearingScreenDestination
import com.soltador.bearingassist.ui.destinations.ShaftMeasurementsScreenDestination
import com.soltador.bearingassist.ui.destinations.TeamDetailsScreenDestination
import com.soltador.bearingassist.ui.destinations.WebViewScreenDestination
import com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position.BearingPositionScreenNavArgs
import com.soltador.bearingassist.ui.new_mounting.measure.measurements.MeasurementNavArgs

/**
 * Because T is reified, T::class.java is the concrete class named at the call site, so a caller
 * writes navArgs<WebViewScreenDestination.NavArgs>() and gets that type back without passing a
 * Class.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}

/**
 * Forwards the same way as the SavedStateHandle form; the overload is chosen by the receiver type,
 * not by T.
 */
inline fun <reified T : Any> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

/**
 * The when matches argsClass by Class equality, so only the exact classes listed are accepted, and
 * a subclass or any other type reaches the else branch and throws IllegalStateException via
 * error(). The cast to T is unchecked, so a correct result depends on each branch pairing a class
 * with the destination whose argsFrom builds it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T = when (argsClass) {
    // The branches test distinct classes, so their order does not affect which one matches.
    BearingsPageWrapperDestination.NavArgs::class.java -> BearingsPageWrapperDestination.argsFrom(argsContainer)
    BearingsPageDestination.NavArgs::class.java -> BearingsPageDestination.argsFrom(argsContainer)
    BearingDetailsDestination.NavArgs::class.java -> BearingDetailsDestination.argsFrom(argsContainer)
    BearingDetailsScreenDestination.NavArgs::class.java -> BearingDetailsScreenDestination.argsFrom(argsContainer)
    TeamDetailsScreenDestination.NavArgs::class.java -> TeamDetailsScreenDestination.argsFrom(argsContainer)
    OtherBearingScreenDestination.NavArgs::class.java -> OtherBearingScreenDestination.argsFrom(argsContainer)
    NewMountingDestination.NavArgs::class.java -> NewMountingDestination.argsFrom(argsContainer)
    NewMountingScreenDestination.NavArgs::class.java -> NewMountingScreenDestination.argsFrom(argsContainer)
    DisMountingDestination.NavArgs::class.java -> DisMountingDestination.argsFrom(argsContainer)
    ImagePreviewAssetsWrapperDestination.NavArgs::class.java -> ImagePreviewAssetsWrapperDestination.argsFrom(argsContainer)
    ImagePreviewMountingsWrapperDestination.NavArgs::class.java -> ImagePreviewMountingsWrapperDestination.argsFrom(argsContainer)
    // The argument class here is not nested in its destination: BearingPositionScreenNavArgs is
    // read through BearingPositionScreenDestination.
    BearingPositionScreenNavArgs::class.java -> BearingPositionScreenDestination.argsFrom(argsContainer)
    // MeasurementNavArgs is likewise produced by ShaftMeasurementsScreenDestination, not by a
    // destination of the same name.
    MeasurementNavArgs::class.java -> ShaftMeasurementsScreenDestination.argsFrom(argsContainer)
    ImagePreviewBearingDetailsWrapperDestination.NavArgs::class.java -> ImagePreviewBearingDetailsWrapperDestination.argsFrom(argsContainer)
    WebViewScreenDestination.NavArgs::class.java -> WebViewScreenDestination.argsFrom(argsContainer)
    else -> error("Class $argsClass is not a navigation arguments class!")
} as T

/**
 * Mirrors the SavedStateHandle dispatcher branch for branch, calling the argsFrom that takes a
 * NavBackStackEntry. If a class is missing here, it can be read from a SavedStateHandle but throws
 * when read from a back stack entry.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T = when (argsClass) {
    BearingsPageWrapperDestination.NavArgs::class.java -> BearingsPageWrapperDestination.argsFrom(argsContainer)
    BearingsPageDestination.NavArgs::class.java -> BearingsPageDestination.argsFrom(argsContainer)
    BearingDetailsDestination.NavArgs::class.java -> BearingDetailsDestination.argsFrom(argsContainer)
    BearingDetailsScreenDestination.NavArgs::class.java -> BearingDetailsScreenDestination.argsFrom(argsContainer)
    TeamDetailsScreenDestination.NavArgs::class.java -> TeamDetailsScreenDestination.argsFrom(argsContainer)
    OtherBearingScreenDestination.NavArgs::class.java -> OtherBearingScreenDestination.argsFrom(argsContainer)
    NewMountingDestination.NavArgs::class.java -> NewMountingDestination.argsFrom(argsContainer)
    NewMountingScreenDestination.NavArgs::class.java -> NewMountingScreenDestination.argsFrom(argsContainer)
    DisMountingDestination.NavArgs::class.java -> DisMountingDestination.argsFrom(argsContainer)
    ImagePreviewAssetsWrapperDestination.NavArgs::class.java -> ImagePreviewAssetsWrapperDestination.argsFrom(argsContainer)
    ImagePreviewMountingsWrapperDestination.NavArgs::class.java -> ImagePreviewMountingsWrapperDestination.argsFrom(argsContainer)
    // Uses the same non-nested pairings as the SavedStateHandle table, here and on the next line.
    BearingPositionScreenNavArgs::class.java -> BearingPositionScreenDestination.argsFrom(argsContainer)
    MeasurementNavArgs::class.java -> ShaftMeasurementsScreenDestination.argsFrom(argsContainer)
    ImagePreviewBearingDetailsWrapperDestination.NavArgs::class.java -> ImagePreviewBearingDetailsWrapperDestination.argsFrom(argsContainer)
    WebViewScreenDestination.NavArgs::class.java -> WebViewScreenDestination.argsFrom(argsContainer)
    else -> error("Class $argsClass is not a navigation arguments class!")
} as T
