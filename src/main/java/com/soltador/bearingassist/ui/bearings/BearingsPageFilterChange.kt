/*
 * Callback that stores newly chosen filter parameters in the view model's filter state, then logs
 * a "bearings_filter" analytics event with the user's login status.
 */
package com.soltador.bearingassist.ui.bearings

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.ui.bearings.filters.dto.BearingFilterParams

internal class BearingsPageFilterChange(
    private val viewModel: BearingsViewModel
) : (BearingFilterParams) -> Unit {
    override fun invoke(filters: BearingFilterParams) {
        // Replaces the whole filter set at once rather than merging with previous values.
        viewModel.bearingFilters.value = filters

        Firebase.analytics.logEvent("bearings_filter") {
            param("logged_in", viewModel.userRepository.isLoggedIn().toString())
        }
    }
}
