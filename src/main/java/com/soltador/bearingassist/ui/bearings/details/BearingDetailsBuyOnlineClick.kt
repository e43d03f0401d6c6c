/*
 * Click handler that logs a buy_online analytics event tagged with the user's login status, then
 * opens the bearing's purchase link through Compose's UriHandler.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.tbd.BearingModel

class BearingDetailsBuyOnlineClick(private val uriHandler: UriHandler,
                                   private val viewModel: BearingDetailsViewModel,
                                   private val bearingData: State<BearingModel>) : () -> Unit {
    override fun invoke() {
        val analytics: FirebaseAnalytics = Firebase.analytics
        analytics.logEvent("buy_online") {
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }
        // The state is read at click time, so the latest loaded bearing's URL is used. A null
        // buyUrl throws IllegalStateException after the event has already been logged.
        uriHandler.openUri(checkNotNull(bearingData.value.buyUrl))
    }
}
