/*
 * Opens the scan bottom sheet when invoked, after logging a "bearings_scan" analytics event tagged
 * with the user's login status.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.runtime.MutableState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

internal class BearingsPageBottomSheetAction(
    private val bottomSheetToggle: MutableState<Boolean>,
    private val viewModel: BearingsViewModel
) : () -> Unit {
    override fun invoke() {
        Firebase.analytics.logEvent("bearings_scan") {
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }

        // This class only ever sets the caller-owned toggle to true, so the sheet must be closed
        // elsewhere.
        bottomSheetToggle.value = true
    }
}
