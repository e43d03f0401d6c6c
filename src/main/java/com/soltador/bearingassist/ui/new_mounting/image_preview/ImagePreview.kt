/*
 * Shows an image full-screen with pinch zoom, under an app bar whose back action navigates up.
 * Both destination wrappers forward to ImagePreview, which gets a view model seeded with the given
 * image, optionally refetched, and redraws when its image flow changes.
 */
package com.soltador.bearingassist.ui.new_mounting.image_preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.assets.AssetsNavGraph
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.util.toBitmap
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Destination
@Composable
fun ImagePreviewMountingsWrapper(imageModel: ImageModel, shouldFetch: Boolean, destinationsNavigator: DestinationsNavigator) {
    ImagePreview(imageModel, shouldFetch, destinationsNavigator)
}

@AssetsNavGraph
@Destination
@Composable
fun ImagePreviewAssetsWrapper(imageModel: ImageModel, shouldFetch: Boolean, destinationsNavigator: DestinationsNavigator) {
    ImagePreview(imageModel, shouldFetch, destinationsNavigator)
}

@Composable
fun ImagePreview(imageModel: ImageModel, shouldFetch: Boolean, destinationsNavigator: DestinationsNavigator) {
    // When shouldFetch is true, the view model later replaces the image with the repository's
    // document; otherwise the passed image stays.
    val viewModel = imagePreviewViewModel(imageModel, shouldFetch)
    // Collection pauses while the lifecycle is below started, so updates arriving then show on
    // return.
    val image = viewModel.image.collectAsStateWithLifecycle()

    Scaffold(
        topBar = { BAAppBar(
            title = stringResource(R.string.page_title_view_image),
            onBack = destinationsNavigator::navigateUp,
        )}
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While data is null, the box stays empty rather than showing a placeholder.
            image.value.data?.let {
                // The conversion runs during composition without remember, so every recomposition
                // of this block converts the data again.
                AsyncImage(model = it.toBitmap(),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                    modifier = Modifier
                        .zoomable(rememberZoomState())
                        .fillMaxSize()
                )
            }
        }
    }
}
