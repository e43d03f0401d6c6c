/*
 * Maps a bearing to its designation as a reusable function object.
 */
package com.soltador.bearingassist.ui.bearings

import com.soltador.bearingassist.model.tbd.BearingModel

object BearingDesignationSelector : (BearingModel) -> Any {
    override fun invoke(bearing: BearingModel) = bearing.designation
}
