package com.soltador.bearingassist.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.soltador.bearingassist.ui.bearings.BearingsViewModel
import com.soltador.bearingassist.ui.bearings.UpdateRecentBearingsByDesignationAction
import com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheet

/**
 * Opens the barcode scanner sheet; the designation of the bearing found goes back to the opener
 * as the result, and closing the sheet without one goes back with no result.
 */
@Composable
fun ScanBearingScreen(resultNavigator: ResultBackNavigator<String>) {
    val bearingsViewModel = hiltViewModel<BearingsViewModel>()
    // Starts shown. The sheet gets the state itself and sets it false when it closes.
    val shouldSheetBeVisible = remember { mutableStateOf(true) }
    // The sheet also closes itself after a match, so this keeps the screen from going back twice.
    val hasNavigatedBack = remember { mutableStateOf(false) }
    // Remembered per view model, so the sheet keeps the same action across recompositions.
    val updateRecentBearings =
        remember(bearingsViewModel) { UpdateRecentBearingsByDesignationAction(bearingsViewModel) }

    ScannerBottomSheet(
        shouldSheetBeVisible = shouldSheetBeVisible,
        onFoundBearing = { designation ->
            hasNavigatedBack.value = true
            resultNavigator.navigateBack(designation)
        },
        updateRecentBearings = updateRecentBearings,
    )

    // Restarts on every change of visibility. Only the change to hidden goes back, and only if a
    // found bearing has not already done so.
    LaunchedEffect(shouldSheetBeVisible.value) {
        if (!shouldSheetBeVisible.value && !hasNavigatedBack.value) {
            // Set before going back, so a later run of this effect does not navigate a second
            // time.
            hasNavigatedBack.value = true
            resultNavigator.navigateBack()
        }
    }
}
