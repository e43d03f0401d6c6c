/*
 * Click handler that logs a bearing_calculations analytics event with the login status, then
 * starts CalculationsActivity for the bearing currently shown.
 */
package com.soltador.bearingassist.ui.bearings.details

import android.content.Context
import androidx.compose.runtime.State
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.tbd.BearingModel
import com.soltador.bearingassist.scene.calculations.CalculationsActivity

class BearingDetailsCalculationsClick(private val context: Context,
                                      private val viewModel: BearingDetailsViewModel,
                                      private val bearingData: State<BearingModel>) : () -> Unit {

    override fun invoke() {
        val analytics: FirebaseAnalytics = Firebase.analytics
        analytics.logEvent("bearing_calculations") {
            // The login flag is sent as the string "true" or "false", because this param call
            // takes a String.
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }

        // The designation is read from the state at click time, so it follows whichever bearing
        // the view model last loaded.
        context.startActivity(
            CalculationsActivity.newIntent(context, bearingData.value.designation)
        )
    }
}
