/*
 * Fetches a bearing by designation and publishes the result in three state flows: viewState stays
 * LOADING until a success, bearingData holds the mapped model, and hasError is set on failure.
 * userRepository is public so that click handlers can read the login status.
 */
package com.soltador.bearingassist.ui.bearings.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.user.UserRepository
import com.soltador.bearingassist.model.tbd.BearingModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BearingDetailsViewModel @Inject constructor(
    val bearingRepository: BearingRepository,
    val userRepository: UserRepository
) : ViewModel() {
    val viewState = MutableStateFlow(BearingDetailsState.LOADING)
    val bearingData = MutableStateFlow(BearingModel())
    val hasError = MutableStateFlow(false)

    fun getBearingData(designation: String) {
        // Each call launches its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            val result = bearingRepository.fetchBearingByDesignation(designation)
            if (result.isSuccess) {
                // The data is set before viewState, so a collector that sees BEARING_DATA already
                // finds the loaded model. On failure, viewState stays LOADING.
                bearingData.value = result.getOrThrow().toBearingDetailsModel()
                viewState.value = BearingDetailsState.BEARING_DATA
            }
            if (result.isFailure) {
                hasError.value = true
            }
        }
    }
}
