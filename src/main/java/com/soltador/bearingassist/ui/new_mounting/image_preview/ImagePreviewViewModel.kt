package com.soltador.bearingassist.ui.new_mounting.image_preview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltador.bearingassist.backend.mounting.MountingRepository
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.main.MainActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ImagePreviewViewModel @AssistedInject constructor(
    private val mountingRepository: MountingRepository,
    @Assisted private val imageModel: ImageModel,
    @Assisted private val shouldFetch: Boolean,
): ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(imageModel: ImageModel, shouldFetch: Boolean): ImagePreviewViewModel
    }

    companion object {
        fun provideFactory(assistedFactory: Factory, imageModel: ImageModel, shouldFetch: Boolean): ViewModelProvider.Factory = object: ViewModelProvider.Factory {
            // Ignores modelClass and always builds this view model, so it must only be requested
            // for ImagePreviewViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(imageModel, shouldFetch) as T
        }
    }

    /**
     * Starts with the model passed in, so the screen has something to show before any fetch
     * finishes.
     */
    val image: MutableStateFlow<ImageModel> = MutableStateFlow(imageModel)

    init {
        // Replace the initial image with the full document once it has been loaded
        if (shouldFetch) {
            // The fetch is cancelled with the view model, so a late result never updates a cleared
            // screen.
            viewModelScope.launch {
                // On failure the initial model stays, and nothing reports the error.
                mountingRepository.getDocument(image.value.id).onSuccess {
                    image.value = it
                }
            }
        }
    }
}

/**
 * Builds the preview ViewModel through the activity's Hilt entry point. The cast fails with
 * ClassCastException unless LocalContext is an Activity; the ViewModel is scoped to the current
 * owner, so later calls return the existing instance, ignoring new imageModel or shouldFetch.
 */
@Composable
fun imagePreviewViewModel(imageModel: ImageModel, shouldFetch: Boolean): ImagePreviewViewModel {
    /*
     * Fetch the Activity context
     */
    val context = LocalContext.current as Activity
    /*
     * Get the factory to create the ViewModel
     */
    val factory = EntryPointAccessors.fromActivity(
        context,
        MainActivity.ViewModelFactoryProvider::class.java
    ).imagePreviewFactory()
    /*
     * Fetch the view model
     */
    return viewModel(
        factory = ImagePreviewViewModel.provideFactory(factory, imageModel, shouldFetch)
    )
}
