/*
 * Click handler that logs a start_mounting analytics event with a page tag and the user's login
 * status, then starts NewMountingActivity with the current bearing.
 */
package com.soltador.bearingassist.ui.bearings.details

import android.content.Context
import androidx.compose.runtime.State
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.ui.new_mounting.NewMountingActivity
import com.soltador.bearingassist.util.Constants

class BearingDetailsStartMountingClick(private val context: Context,
                                       private val viewModel: BearingDetailsViewModel,
                                       private val bearingData: State<BearingModel>) : () -> Unit {
    override fun invoke() {
        val analytics: FirebaseAnalytics = Firebase.analytics
        analytics.logEvent("start_mounting") {
            // Tags the event with the value of the BEARING_DETAILS page constant from Constants.
            param("page", Constants.Companion.Params.Page.BEARING_DETAILS.value)
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }
        // The whole model goes into the intent, not just its designation, and it is read from the
        // state at click time. No field is null-checked here.
        bearingData.value.let {
            context.startActivity(NewMountingActivity.newIntent(context, it))
        }
    }
}
