/*
 * Navigates from a tapped report header image to the mounting image preview screen and passes the
 * image model along.
 */
package com.soltador.bearingassist.ui.new_mounting.information.report_header

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.destinations.ImagePreviewMountingsWrapperDestination

internal class ReportHeaderImageNavigation(private val navigator: DestinationsNavigator) :
    (ImageModel) -> Unit {
    override fun invoke(model: ImageModel) {
        // shouldFetch copies isThumbnail(), so a thumbnail model asks the preview destination to
        // fetch and a full image model does not.
        navigator.navigate(
            ImagePreviewMountingsWrapperDestination(
                imageModel = model,
                shouldFetch = model.isThumbnail()
            )
        )
    }

}
