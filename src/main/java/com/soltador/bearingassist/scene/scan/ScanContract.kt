/*
 * Defines the view and presenter pair for the scan screen. The fragment implements View and
 * forwards user actions and the camera grant to Presenter. The presenter answers through View's
 * visibility, scan and navigation callbacks. The companion holds the shared request codes and
 * extra keys.
 */
package com.soltador.bearingassist.scene.scan

import androidx.camera.core.ImageAnalysis
import com.soltador.bearingassist.scene.BaseContract

interface ScanContract {

    interface View : BaseContract.BaseView {
        fun showSearchButton()
        fun hideSearchButton()
        fun startScan()
        fun stopScan()
        fun displayError()
        fun bearingFound(designation: String)
        fun launchExternalLink(stringResId: Int)
        fun launchSearchFlow()
        fun showAuthenticityDialog()
    }

    abstract class Presenter : BaseContract.BasePresenter<ScanContract.View>() {

        abstract fun start(shouldShowSearch: Boolean)
        abstract fun createImageAnalysis(): ImageAnalysis
        abstract fun cameraAccessGranted()
        abstract fun searchClicked()
        abstract fun scanMatched(designation: String)
        abstract fun learnMoreClicked()
    }

    companion object {

        /**
         * Matched in ScanFragment.onRequestPermissionsResult.
         */
        const val REQUEST_CAMERA_PERMISSION = 2
        const val REQUEST_SEARCH_BEARING = 3
        const val DATA_DESIGNATION = "designation"
        const val ARG_SHOULD_SHOW_SEARCH = "show-search"

    }
}
