/*
 * Forwards a designation and language to the view model, which updates the recent bearings by
 * designation.
 */
package com.soltador.bearingassist.ui.bearings

class UpdateRecentBearingsByDesignationAction(private val viewModel: BearingsViewModel) :
    (String, String) -> Unit {
    override fun invoke(designation: String, lang: String) {
        viewModel.updateRecentBearingsByDesignation(designation, lang)
    }
}
