/*
 * Click handler that logs a remanufacture analytics event carrying the user's login status, then
 * opens the bearing's remanufacture link through the UriHandler.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.tbd.BearingModel

class BearingDetailsRemanufactureClick(private val uriHandler: UriHandler,
                                   private val viewModel: BearingDetailsViewModel,
                                   private val bearingData: State<BearingModel>) : () -> Unit {
    override fun invoke() {
        val analytics: FirebaseAnalytics = Firebase.analytics
        analytics.logEvent("remanufacture") {
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }
        // The event is logged first, so it is recorded even when remanufactureUrl is null and
        // checkNotNull throws IllegalStateException.
        uriHandler.openUri(checkNotNull(bearingData.value.remanufactureUrl))
    }
}
