/*
 * Maps a recent bearing entry to its designation as a reusable function object.
 */
package com.soltador.bearingassist.ui.bearings

import com.soltador.bearingassist.model.tbd.RecentBearingModel

object RecentBearingDesignationSelector : (RecentBearingModel) -> Any {
    override fun invoke(recent: RecentBearingModel) = recent.designation
}
