package com.soltador.bearingassist.scene.scan

import android.util.Size
import androidx.camera.core.ImageAnalysis
import com.google.mlkit.vision.barcode.common.Barcode
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.ResponseResult
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.scene.BaseViewState
import com.soltador.bearingassist.util.BarcodeAnalyzer
import java.util.concurrent.Executors

class ScanPresenter(
    val bearingRepository: BearingRepository
) : ScanContract.Presenter() {

    private val nonMatchingCodes = HashSet<String>() // Set of codes that are known to not match

    /**
     * Setting a state also drives the view. Assigning the same state twice repeats its side
     * effects, and CHECK_CODE starts a network lookup.
     */
    override var viewState: BaseViewState
        get() = super.viewState
        set(value) {
            super.viewState = value

            if (value is ScanViewState.Started) {
                // A new start forgets rejected codes, so a code that failed before can be looked
                // up again.
                nonMatchingCodes.clear()

                if (value.shouldShowSearch) {
                    view()?.showSearchButton()

                } else {
                    view()?.hideSearchButton()
                }

            } else if (value is ScanViewState.SCANNING) {
                view()?.hideLoadingState()
                view()?.startScan()

            } else if (value is ScanViewState.NOT_SCANNING) {
                view()?.hideLoadingState()

                view()?.stopScan()

            } else if (value is ScanViewState.Error) {
                view()?.hideLoadingState()
                view()?.displayError()

            } else if (value is ScanViewState.CHECK_CODE) {
                view()?.showLoadingState()

                searchCode(value.code)

            } else if (value is ScanViewState.MATCH) {
                view()?.hideLoadingState()

                view()?.bearingFound(value.designation)

            } else if (value is ScanViewState.ExternalLink) {
                view()?.launchExternalLink(value.urlStringResource)

            } else if (value is ScanViewState.Search) {
                view()?.launchSearchFlow()

            } else if (value is ScanViewState.ShowAuthenticityDialog) {
                view()?.showAuthenticityDialog()
            }

        }

    private fun searchCode(code: String) {
        // Check if code matches bearing within the API
        bearingRepository.bearing(code) { result ->
            // If so, navigate to the detail screen of that found bearing. If not, state back in
            // scanning again
            if (result is ResponseResult.Success) {
                viewState = ScanViewState.MATCH(result.data.designation)

            } else if (result is ResponseResult.Empty) {
                nonMatchingCodes.add(code)
                viewState = ScanViewState.Error
                // Error and SCANNING are set back to back, so the view shows the error, then the
                // analyzer resumes. The failed code stays in nonMatchingCodes, so it is not sent
                // again.
                viewState = ScanViewState.SCANNING

            } else if (result is ResponseResult.Error) {
                nonMatchingCodes.add(code)
                viewState = ScanViewState.Error
                viewState = ScanViewState.SCANNING
            }
        }
    }

    override fun start(shouldShowSearch: Boolean) {
        // Notify the view to prepare the start scanning
        viewState = ScanViewState.Started(shouldShowSearch)

        // Right away state back in the default state
        viewState = BaseViewState.Vanilla
    }

    override fun createImageAnalysis(): ImageAnalysis {
        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        val barcodeAnalyzer =
            BarcodeAnalyzer { barcodes: List<Barcode> ->
                // Only run request if we are currently scanning
                if (viewState == ScanViewState.SCANNING) {

                    // Each new CHECK_CODE starts its own lookup, so the state is checked again
                    // for every code and only one lookup runs at a time.
                    barcodes.forEach { barcode ->
                        barcode.rawValue?.let { code ->

                            // Double check that the code is not one that is known to not exist
                            if (viewState == ScanViewState.SCANNING && !nonMatchingCodes.contains(code)) {
                                viewState = ScanViewState.CHECK_CODE(code)
                            }
                        }
                    }
                }
            }
        // A new single-thread executor is created on every call. Each analysis object gets its own
        // thread.
        analysis.setAnalyzer(Executors.newSingleThreadExecutor(), barcodeAnalyzer)

        return analysis
    }

    override fun learnMoreClicked() {
        viewState = ScanViewState.ExternalLink(R.string.learn_more_url)
    }

    override fun searchClicked() {
        viewState = ScanViewState.Search
    }

    /**
     * Sets MATCH directly, with no repository lookup.
     */
    override fun scanMatched(designation: String) {
        viewState = ScanViewState.MATCH(designation)
    }

    override fun cameraAccessGranted() {
        viewState = ScanViewState.ShowAuthenticityDialog
    }
}
