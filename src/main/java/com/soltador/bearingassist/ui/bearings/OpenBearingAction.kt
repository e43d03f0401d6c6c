/*
 * Handles opening a bearing. It records the bearing as recent in the captured language, passes its
 * designation to the selection callback, and logs an open_bearing analytics event carrying the
 * login status.
 */
package com.soltador.bearingassist.ui.bearings

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.model.tbd.BearingModel

class OpenBearingAction(
    private val viewModel: BearingsViewModel,
    private val bearing: BearingModel,
    private val lang: String,
    private val handleBearingSelection: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Because lang is captured when the action is created, the stored recent entry reflects
        // that language.
        viewModel.updateRecentBearings(bearing.toRecentModel(lang))

        handleBearingSelection(bearing.designation)

        Firebase.analytics.logEvent("open_bearing") {
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }
    }
}
