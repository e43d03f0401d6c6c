/*
 * Shows a modal bottom sheet that scans bearings with the back camera, reports matches to the
 * caller and offers a fallback after repeated failed scans. ScannerBottomSheet reads its scan
 * state, error count and matched designation as flows from ScannerBottomSheetViewModel and reacts
 * to them with LaunchedEffects. CameraScreen feeds camera frames to a BarcodeAnalyzer, which is
 * given the view model's searchBearingInfo as its callback, so scan results flow back into the
 * view model's state. Camera permission is requested when the sheet first appears, and each
 * outcome is logged to Firebase Analytics. Closing the sheet by any route goes through onDismiss,
 * which resets the view model state so the next opening starts clean.
 */
package com.soltador.bearingassist.ui.bearings.layouts

import android.Manifest
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.BAAlertDialog
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.theme.GreyBase
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.util.BarcodeAnalyzer

/**
 * The caller owns visibility through shouldSheetBeVisible, and this sheet only ever sets it to
 * false. updateRecentBearings receives the matched designation plus the language code from
 * resources before onFoundBearing is called.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun ScannerBottomSheet(
    shouldSheetBeVisible: MutableState<Boolean>,
    onFoundBearing: (String) -> Unit,
    updateRecentBearings: (String, String) -> Unit,
) {

    val viewModel: ScannerBottomSheetViewModel = hiltViewModel()
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val lang = stringResource(R.string.language_code)
    val errorCount by viewModel.errorCount.collectAsStateWithLifecycle()
    val showAlert = remember { mutableStateOf(false) }
    val matchedBearingDesignation by viewModel.matchedBearingDesignation.collectAsStateWithLifecycle()
    // The sheet is either fully expanded or hidden, because confirmValueChange rejects any move to
    // PartiallyExpanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.PartiallyExpanded },
    )
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // Records that the permission request was launched from this sheet, so the status effect below
    // logs grant or refuse only in that case.
    val cameraPermissionShown = remember {
        mutableStateOf(false)
    }

    // Resets all three view model values and the alert before hiding the sheet. Clearing the
    // designation to an empty string keeps the match effect from firing again for the same bearing
    // when the sheet is next shown.
    fun onDismiss() {
        viewModel.errorCount.value = 0
        viewModel.viewState.value = ScannerState.SCANNING
        viewModel.matchedBearingDesignation.value = ""
        showAlert.value = false

        shouldSheetBeVisible.value = false
    }

    // Restarts scanning without closing the sheet by zeroing the error count and returning to
    // SCANNING.
    fun onConfirm() {
        viewModel.errorCount.value = 0
        viewModel.viewState.value = ScannerState.SCANNING
    }

    // Keyed on Unit, so it runs once per entry into composition. It asks for the camera only when
    // permission is not already granted.
    LaunchedEffect(Unit) {
        if (!cameraPermissionState.status.isGranted) {
            Firebase.analytics.logEvent("bearings_scan_request_access") {
                param("logged_in", viewModel.userRepository.isLoggedIn().toString())
            }
            cameraPermissionShown.value = true
            cameraPermissionState.launchPermissionRequest()
        }
    }

    // Restarts on every permission status change and logs whether the camera was granted or
    // refused, but only after the request above has been launched.
    LaunchedEffect(cameraPermissionState.status) {
        if (cameraPermissionShown.value) {
            if (cameraPermissionState.status.isGranted) {
                Firebase.analytics.logEvent("bearings_scan_grant_access") {
                    param("logged_in", viewModel.userRepository.isLoggedIn().toString())
                }
            } else {
                Firebase.analytics.logEvent("bearings_scan_refuse_access") {
                    param("logged_in", viewModel.userRepository.isLoggedIn().toString())
                }
            }
        }
    }

    // A non-empty designation means a match. The recents update and the caller callback both run
    // before onDismiss clears the value. That clear re-triggers this effect with an empty string,
    // which then does nothing.
    LaunchedEffect(matchedBearingDesignation) {
        if (matchedBearingDesignation.isNotEmpty()) {
            updateRecentBearings(matchedBearingDesignation, lang)
            onFoundBearing(matchedBearingDesignation)
            onDismiss()
        }
    }

    // The alert needs more than three errors. For example, counts of 1, 2 and 3 do nothing, while
    // a count of 4 shows the dialog and logs one event. Each later increment while above 3 logs
    // again.
    LaunchedEffect(errorCount) {
        if (errorCount > 3) {
            showAlert.value = true
            Firebase.analytics.logEvent("bearings_scan_alert") {
                param("logged_in", viewModel.userRepository.isLoggedIn().toString())
            }
        }
    }

    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = {
            onDismiss()
        }
    ) {
        // The dialog's onDismiss callback logs a retry and keeps the sheet open through onConfirm.
        // Its onConfirm callback logs a manual search and closes the sheet through onDismiss.
        if (showAlert.value) {
            BAAlertDialog(
                title = stringResource(R.string.scan_error_title),
                contentText = { TitleSearchContent() },
                showErrorMessage = showAlert,
                confirmButtonText = stringResource(R.string.button_try_again),
                dismissButtonText = stringResource(R.string.search_bearing_option),
                onDismiss = {
                    Firebase.analytics.logEvent("bearings_scan_try_again") {
                        param("logged_in", viewModel.userRepository.isLoggedIn().toString())
                    }
                    onConfirm()
                },
                onConfirm = {
                    Firebase.analytics.logEvent("bearings_scan_search_manual") {
                        param("logged_in", viewModel.userRepository.isLoggedIn().toString())
                    }
                    onDismiss()
                }
            )
        }
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.scanner_sheet_top_padding))
                .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                .padding(bottom = dimensionResource(R.dimen.spacing_small)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size_medium))
                    .clickable {
                        onDismiss()
                    },
            )
            Text(
                text = stringResource(R.string.scan_screen_title),
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing_half_up)),
                style = MaterialTheme.typography.displayLarge
            )
        }
        BADivider(Modifier, false)

        // weight(1f) makes the camera area take all the height the sheet has left after the header
        // and footer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            if (cameraPermissionState.status.isGranted) {
                Box(contentAlignment = Alignment.Center) {
                    CameraScreen(
                        searchBearingInfo = viewModel::searchBearingInfo
                    )
                    // The state image is drawn over the live preview inside the centered Box. Any
                    // other state draws no overlay.
                    when (viewState) {
                        ScannerState.SCANNING ->
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.scanner_scanning),
                                contentDescription = null
                            )

                        ScannerState.MATCH ->
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.scanner_success),
                                contentDescription = null
                            )

                        ScannerState.ERROR ->
                            Image(
                                imageVector = ImageVector.vectorResource(id = R.drawable.scanner_fail),
                                contentDescription = null
                            )

                        else -> {}
                    }
                }
            } else {
                PermissionsPlaceholder()
            }

        }
        ScannerFooter()
    }

}

/**
 * Shown in place of the camera while permission is not granted. It explains, with an image and two
 * texts, why scanning is unavailable.
 */
@Composable
fun PermissionsPlaceholder() {
    return Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.scanner_placeholder),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.camera_permissions_title),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_normal)),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.camera_permissions_error_description),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_large))
                .padding(horizontal = dimensionResource(R.dimen.spacing_double)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows an info line and an underlined link that opens an external page through the platform URI
 * handler.
 */
@Composable
fun ScannerFooter() {
    val uriHandler = LocalUriHandler.current
    val fontSize = MaterialTheme.typography.bodyMedium.fontSize
    val annotatedLinkString = buildAnnotatedString {
        val clickableString = stringResource(R.string.learn_more)
        val targetUrl = "https://www.bearings.example/genuine"
        // The annotation is never popped, so it covers every character appended after it. Any tap
        // on the link text therefore finds the URL.
        pushStringAnnotation("URL", targetUrl)
        withStyle(
            style = SpanStyle(
                color = SKFBlue,
                fontSize = fontSize,
                baselineShift = BaselineShift(-0.22f),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(clickableString)
        }
    }
    return Column(
        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.scanner_sheet_bottom_padding)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.scan_screen_bottom_info),
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_small))
                .padding(horizontal = dimensionResource(R.dimen.spacing_double)),
            style = MaterialTheme.typography.titleSmall,
            color = GreyBase,
            textAlign = TextAlign.Center
        )
        // Maps the tapped character offset to a "URL" annotation. A tap outside any annotated
        // range finds nothing and opens nothing.
        ClickableText(
            text = annotatedLinkString,
            style = MaterialTheme.typography.titleMedium,
            onClick = { offset ->
                annotatedLinkString.getStringAnnotations("URL", offset, offset).firstOrNull()
                    ?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            }
        )
    }
}

/**
 * Binds the preview and barcode analysis to the current lifecycle owner and unbinds all of them
 * when this composable leaves composition.
 */
@Composable
fun CameraScreen(searchBearingInfo: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The future is remembered so the same provider request survives recomposition. get() blocks
    // until the provider is ready.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }

    // Unbinding on dispose stops the camera when the sheet or the permission branch removes this
    // screen. Without it, the use cases would stay bound to the lifecycle owner after the sheet
    // closes.
    DisposableEffect(cameraProviderFuture) {
        onDispose {
            cameraProviderFuture.get().unbindAll()
        }
    }

    // The factory runs once when the view is created. The camera is set up and bound there rather
    // than on each recomposition.
    AndroidView(
        factory = {
            val previewView = PreviewView(it)
            val preview = Preview.Builder().build()
            val selector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()
            preview.setSurfaceProvider(previewView.surfaceProvider)

            // barcode analyzer
            val imageAnalysis = ImageAnalysis.Builder().build()
            val barcodeAnalyzer = BarcodeAnalyzer(searchBearingInfo)
            imageAnalysis.setAnalyzer(
                ContextCompat.getMainExecutor(it),
                barcodeAnalyzer
            )

            try {
                // The back-facing selector plus both use cases are bound in one call. The camera
                // then starts and stops with the lifecycle owner.
                cameraProviderFuture.get().bindToLifecycle(
                    lifecycleOwner, selector, preview, imageAnalysis
                )
            } catch (t: Throwable) {
                // A bind failure is only logged, and the PreviewView is still returned. The sheet
                // then shows an empty preview with no scanning.
                Log.e("CAMERA", "Camera bind error ${t.localizedMessage}", t)
            }
            previewView
        },
        modifier = Modifier
            .fillMaxSize()
    )
}
