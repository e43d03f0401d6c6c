/*
 * Shows one image full screen on a white background below an app bar, with pinch and drag zoom on
 * the image. The app bar's back action pops the navigation stack. A wrapper registered in the
 * bearings navigation graph passes its arguments unchanged to the reusable preview composable.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.bearings.BearingsNavGraph
import com.soltador.bearingassist.ui.theme.white
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * The annotations make this function a destination in the bearings graph. The navigation library
 * supplies imageUrl as a route argument and injects the navigator.
 */
@BearingsNavGraph
@Destination
@Composable
fun ImagePreviewBearingDetailsWrapper(
    imageUrl: String,
    destinationsNavigator: DestinationsNavigator
) {
    ImagePreview(
        imageUrl = imageUrl,
        destinationsNavigator = destinationsNavigator
    )
}

@Composable
fun ImagePreview(
    imageUrl: String,
    destinationsNavigator: DestinationsNavigator
) {
    Scaffold(
        topBar = {
            BAAppBar(
                title = stringResource(id = R.string.page_title_view_image),
                onBack = destinationsNavigator::navigateUp
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize()
                .background(color = white)
        ) {
            // The URL goes to the loader as given. Zoom state is remembered per composition, so it
            // resets when the screen is recreated. ContentScale.Fit shows the whole image before
            // any zoom.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .zoomable(rememberZoomState())
                    .fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
