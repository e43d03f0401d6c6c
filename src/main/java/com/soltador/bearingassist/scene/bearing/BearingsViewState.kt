/*
 * Lists every state the bearing search screen can take as one sealed hierarchy, so a when over it
 * can be exhaustive; states that carry data are data classes compared by their fields, and the
 * rest are single objects.
 */
package com.soltador.bearingassist.scene.bearing

import com.soltador.bearingassist.model.view.BearingViewModel
import com.soltador.bearingassist.scene.BaseViewState

sealed class BearingsViewState : BaseViewState {
    object LOADING : BearingsViewState()
    data class ERROR(val error: String) : BearingsViewState()
    data class INITIAL(val recentBearingList: List<BearingViewModel>) : BearingsViewState()
    data class SEARCH_RESULTS(val bearingList: List<BearingViewModel>) : BearingsViewState()
    data class FILTER(val query: String) : BearingsViewState()
    object NO_RESULTS : BearingsViewState()
    object NO_RECENT_PRODUCTS : BearingsViewState()
    object TYPING : BearingsViewState()

    /**
     * BEARING_DETAILS and ShowBearingDetails hold the same single field but are separate types, so
     * they never compare equal.
     */
    data class BEARING_DETAILS(val designation: String) : BearingsViewState()
    object LEARN_MORE : BearingsViewState()
    data class RETURN_BEARING(val designation: String) : BearingsViewState()
    object SCAN : BearingsViewState()
    data class ShowBearingDetails(val designation: String) : BearingsViewState()
}
