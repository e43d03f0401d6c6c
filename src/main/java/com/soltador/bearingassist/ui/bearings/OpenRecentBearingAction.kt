/*
 * Handles reopening a bearing from the recent list. It updates the existing recent entry with the
 * flag set to true, passes its designation to the selection callback, and logs the same
 * open_bearing event as OpenBearingAction.
 */
package com.soltador.bearingassist.ui.bearings

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.tbd.RecentBearingModel

class OpenRecentBearingAction(
    private val viewModel: BearingsViewModel,
    private val recentBearing: RecentBearingModel,
    private val handleBearingSelection: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The entry is already a recent model, so no language conversion is needed.
        viewModel.updateRecentBearings(recentBearing, true)

        handleBearingSelection(recentBearing.designation)

        Firebase.analytics.logEvent("open_bearing") {
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }
    }
}
