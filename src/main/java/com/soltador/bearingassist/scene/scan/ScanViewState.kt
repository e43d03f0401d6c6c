package com.soltador.bearingassist.scene.scan

import androidx.annotation.StringRes
import com.soltador.bearingassist.scene.BaseViewState

sealed class ScanViewState : BaseViewState {

    data class Started(val shouldShowSearch: Boolean) : ScanViewState()

    /**
     * The only state in which camera frames are checked for barcodes.
     */
    object SCANNING : ScanViewState()

    object NOT_SCANNING : ScanViewState()

    /**
     * Shown briefly after a failed lookup, before the presenter returns to SCANNING.
     */
    object Error : ScanViewState()

    // Value represents the code that is being checked against the Bearing repository
    data class CHECK_CODE(val code: String) : ScanViewState()

    // Value represents the designation matched
    data class MATCH(val designation: String) : ScanViewState()

    /**
     * Holds a string resource id for the URL, not the URL itself.
     */
    data class ExternalLink(@StringRes val urlStringResource: Int) : ScanViewState()

    object Search : ScanViewState()

    /**
     * Represents the state directly after camera access is granted, and the
     * authenticity disclaimer is shown to the user
     */
    object ShowAuthenticityDialog : ScanViewState()
}
