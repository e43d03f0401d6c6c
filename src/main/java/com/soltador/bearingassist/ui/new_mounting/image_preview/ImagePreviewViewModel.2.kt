package com.soltador.bearingassist.ui.new_mounting.image_preview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.soltador.bearingassist.model.dto.ImageModel
import com.soltador.bearingassist.ui.main.MainActivity
import dagger.hilt.android.EntryPointAccessors

/**
 * Builds the preview ViewModel through the activity's Hilt entry point. The cast fails with
 * ClassCastException unless LocalContext is an Activity; the ViewModel is scoped to the current
 * owner, so later calls return the existing instance, ignoring new imageModel or mode.
 */
@Composable
fun imagePreviewViewModel(imageModel: ImageModel, isTentitveMode: Boolean): ImagePreviewViewModel {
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
     * Get the Factory to create the ViewModel
     */
    val factoryProvider =
        ImagePreviewViewModel.provideFactory(factory, imageModel, isTentitveMode)
    /*
     * Fetch the view model
     */
    return viewModel(
        factory = factoryProvider
    )
}
