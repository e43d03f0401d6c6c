/*
 * Looks up bearings by scanned EAN code and exposes the result as observable state for a scanner
 * sheet. searchBearingInfo drops a call if a request is already running, a match is shown, or too
 * many errors have occurred. Otherwise it launches a coroutine that queries the repository,
 * updates viewState, matchedBearingDesignation and errorCount, and logs analytics. The flows are
 * state shared with the UI, and isProcessingRequest works as a lock that is only released one
 * second after each lookup ends.
 */
package com.soltador.bearingassist.ui.bearings.layouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.backend.bearing.BearingRepository
import com.soltador.bearingassist.backend.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScannerBottomSheetViewModel @Inject constructor(
    private val bearingRepository: BearingRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    // VARIABLES -----------------------------------------------------------------------------------
    val viewState = MutableStateFlow(ScannerState.SCANNING)
    /**
     * Stays empty until a successful lookup copies in the bearing's designation.
     */
    val matchedBearingDesignation = MutableStateFlow("")

    /**
     * Counts failed lookups for the life of the view model and is never reset here, so its limit
     * holds across retries.
     */
    val errorCount = MutableStateFlow(0)
    private val isProcessingRequest = MutableStateFlow(false)

    // FUNCTIONS -----------------------------------------------------------------------------------
    fun searchBearingInfo(code: String) {
        // Once errorCount reaches 4 the check errorCount > 3 is true, so every later scan is
        // ignored. MATCH likewise ends scanning for good.
        if (isProcessingRequest.value || viewState.value == ScannerState.MATCH || errorCount.value > 3) {
            return
        }

        viewModelScope.launch {
            isProcessingRequest.value = true

            val result = bearingRepository.fetchBearingByEAN(eanCode = code)

            val bearing = result.getOrNull()
            if(bearing != null) {
                viewState.value = ScannerState.MATCH
                Firebase.analytics.logEvent("bearings_scan_success") {
                    param("logged_in", userRepository.isLoggedIn().toString())
                }

                matchedBearingDesignation.value = bearing.designation
            }

            // A result can fail without being null-checked above, so this branch covers failures
            // independently of the match branch.
            if(result.exceptionOrNull() != null) {
                viewState.value = ScannerState.ERROR
                errorCount.value += 1
                Firebase.analytics.logEvent("bearings_scan_error") {
                    param("logged_in", userRepository.isLoggedIn().toString())
                }

                // Errors 1 to 3 show ERROR for two seconds and then resume SCANNING. On the fourth
                // error the sheet stays in ERROR.
                if(errorCount.value < 4) {
                    delay(2000)
                    viewState.value = ScannerState.SCANNING
                }
            }

            /**
             * To prevent spam-clicking from sending multiple requests, we wait for 1 second
             * before finally releasing the lock.
             */
            delay(1000)
            isProcessingRequest.value = false
        }
    } // END fun searchBearingInfo
}
