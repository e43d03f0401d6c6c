package com.soltador.bearingassist.ui.bearings.details

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.UriHandler
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsContract
import com.soltador.bearingassist.scene.bearing_details.BearingDetailsEventType

// The clicks of the details screen, each for the bearing shown when it is tapped.

/**
 * Opens the full-screen preview of the bearing's photo, or of its illustration when it has no
 * photo; a bearing with neither opens nothing.
 */
internal fun imageClick(navigateToImagePreview: (String) -> Unit, bearingData: BearingModel) {
    // A fresh state holding the data as it is now, so the action sees this snapshot.
    val bearing = mutableStateOf(bearingData)
    when {
        // The photo takes precedence; null and empty URLs both count as missing.
        !bearingData.photoURL.isNullOrEmpty() ->
            BearingDetailsPhotoClick(navigateToImagePreview, bearing)()
        !bearingData.illustrationURL.isNullOrEmpty() ->
            BearingDetailsIllustrationClick(navigateToImagePreview, bearing)()
    }
}

/**
 * Opens the bearing's shop page outside the app and sends the click event.
 */
internal fun purchaseClick(
    uriHandler: UriHandler,
    viewModel: BearingDetailsViewModel,
    bearingData: BearingModel
) {
    BearingDetailsBuyOnlineClick(uriHandler, viewModel, mutableStateOf(bearingData))()
    // Sent after the page is opened, under the BUY sub type.
    viewModel.bearingRepository.sendEvent(
        bearingData.designation, BearingDetailsContract.CLICK, BearingDetailsEventType.BUY.subType
    )
}

/**
 * Opens the bearing's remanufacture page outside the app and sends the click event.
 */
internal fun remanufactureClick(
    uriHandler: UriHandler,
    viewModel: BearingDetailsViewModel,
    bearingData: BearingModel
) {
    BearingDetailsRemanufactureClick(uriHandler, viewModel, mutableStateOf(bearingData))()
    // Sent after the page is opened, under the REMANUFACTURE sub type.
    viewModel.bearingRepository.sendEvent(
        bearingData.designation,
        BearingDetailsContract.CLICK,
        BearingDetailsEventType.REMANUFACTURE.subType
    )
}

/**
 * Unlike purchase and remanufacture, this click sends no event here.
 */
internal fun calculationsClick(
    context: Context,
    viewModel: BearingDetailsViewModel,
    bearingData: BearingModel
) = BearingDetailsCalculationsClick(context, viewModel, mutableStateOf(bearingData))()

/**
 * Starts a new mounting for the bearing, where its instructions are got.
 */
internal fun instructionsClick(
    context: Context,
    viewModel: BearingDetailsViewModel,
    bearingData: BearingModel
) = BearingDetailsStartMountingClick(context, viewModel, mutableStateOf(bearingData))()
