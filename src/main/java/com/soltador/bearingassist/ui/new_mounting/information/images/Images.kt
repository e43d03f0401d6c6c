/*
 * Shows the photos of a mounting report's information section in a scaffold with an app bar, a
 * snackbar host and an add button. Report state and photos come from the mounting composition
 * local, while loading, retry, image handling and the upload-failure counter come from a Hilt view
 * model. Editing is allowed only while the report state is EDIT. The picker sheet's visibility is
 * one MutableState shared by the add button and the images layout.
 */
package com.soltador.bearingassist.ui.new_mounting.information.images

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.dto.ImageState
import com.soltador.bearingassist.model.dto.ImageType
import com.soltador.bearingassist.model.tbd.ReportState
import com.soltador.bearingassist.ui.destinations.ImagePreviewMountingsWrapperDestination
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel
import com.soltador.bearingassist.ui.shared.ActionButton
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.shared.BASnackbarHost
import com.soltador.bearingassist.ui.shared.images_layout.ImagesLayout

@Composable
fun ImagesScreen(
    viewModelStoreOwner: ViewModelStoreOwner,
    destinationsNavigator: DestinationsNavigator
)
{
    // Read once here so the failure effect below can resolve string resources outside composable
    // scope.
    val context = LocalContext.current

    // Scoped to the passed owner instead of this destination, so every screen given the same owner
    // shares one instance and its image state.
    val newMountingsViewModel = hiltViewModel<NewMountingViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    // Report state and photos are taken from this composition local, not from the view model.
    val mountingContext = LocalMountingComposition.current

    val state by mountingContext.reportState.collectAsStateWithLifecycle()
    val isLoading by newMountingsViewModel.isLoading.collectAsStateWithLifecycle()
    // Reading value inside composition still subscribes, so a new data model recomposes the screen
    // with its current photos.
    val images = mountingContext.dataModel.collectAsStateWithLifecycle().value.information.photos

    val scaffoldState = remember { SnackbarHostState() }

    // Passed as a MutableState, not a Boolean, so ImagesLayout reads the same flag that the add
    // button and displayBottomSheet set to true.
    val displayImagePickerSheet = remember { mutableStateOf(false) }
    // Show an error snackbar for failed photo uploads, then reset the failure counter
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector starts once and runs for as long as the screen stays
        // composed.
        newMountingsViewModel.triggerPhotoUploadFailure.collect {
            if (it > 0) {
                val failureMessage = context.getString(R.string.generic_error_message)
                // showSnackbar suspends until the snackbar is dismissed or times out, so the
                // counter is reset only afterwards.
                scaffoldState.showSnackbar(failureMessage)
                // Resetting lets a later failure register as a change. For example, 0 becomes 2,
                // the snackbar shows, the counter returns to 0, and the collector receives 0 and
                // does nothing.
                newMountingsViewModel.triggerPhotoUploadFailure.value = 0
            }
        }
    }

    // Exposes test tags as resource ids so UI automation outside the app can locate elements.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            BAAppBar(
                title = stringResource(id = R.string.page_title_images),
                onBack = { destinationsNavigator.popBackStack() },
                actionIcons = listOf(
                    {
                        // The retry action appears only while at least one photo is in FAILED
                        // state, and it shows progress while the view model is loading.
                        if (images.any { it.state == ImageState.FAILED }) {
                            ActionButton(
                                image = Icons.Default.Refresh,
                                onClick = newMountingsViewModel::retryFailedImages,
                                loading = isLoading,
                            )
                        }
                    }
                )
            )
        },
        snackbarHost = {
            BASnackbarHost(snackbarHostState = scaffoldState)
        },
        floatingActionButton = {
            if (state == ReportState.EDIT) {
                // The button appears only in EDIT state, matching canAddImages and enabled below.
                FloatingActionButton(
                    onClick = {
                        displayImagePickerSheet.value = true
                    },
                    shape = MaterialTheme.shapes.large,
                    containerColor = MaterialTheme.colorScheme.primary,
                    // The camera icon held by ComposableSingletons$ImagesKt.
                    content = `ComposableSingletons$ImagesKt`.lambda_1
                )
            }
        }
    ) { scaffoldPadding ->
        ImagesLayout(
            selectedImages = images,
            onImageClicked = { image ->
                destinationsNavigator.navigate(
                    ImagePreviewMountingsWrapperDestination(image, image.isThumbnail())
                )
            },
            modifier = Modifier.padding(top = scaffoldPadding.calculateTopPadding()),
            enabled = state == ReportState.EDIT,
            sheetVisibility = displayImagePickerSheet,
            imageHandler = newMountingsViewModel,
            canAddImages = state == ReportState.EDIT,
            label = stringResource(R.string.add_photo_button),
            displayBottomSheet = {
                displayImagePickerSheet.value = true
            },
            type = ImageType.INFORMATION
        )
        
    }
}
