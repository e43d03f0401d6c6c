/*
 * Callback that switches the view state to instructions loading and logs an analytics event
 * recording which page showed them.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.view.MountingStep
import com.soltador.bearingassist.util.Constants.Companion.Params.Page

internal class ShowInstructionsLogged(
    private val viewModel: DisMountingViewModel
) : () -> Unit {
    override fun invoke() {
        // The view state is set first, then the event is logged.
        viewModel.viewState.value = DisMountingViewState.INSTRUCTIONS_LOADING

        Firebase.analytics.logEvent("report_instructions_shown") {
            param(
                "page",
                if (viewModel.mountingStep == MountingStep.MOUNT) Page.MOUNT.value
                else Page.DISMOUNT.value
            )
        }
    }
}
