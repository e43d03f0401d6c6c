package com.soltador.bearingassist.ui.new_mounting.image_preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.soltador.bearingassist.backend.mounting.MountingRepository
import com.soltador.bearingassist.model.dto.ImageModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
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
