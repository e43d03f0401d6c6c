/*
 * Downloads a PDF once, when the view model is created: init reads the url argument from saved
 * state and fetches it through the mounting repository in viewModelScope. Observers of pdfBytes
 * see null until the download succeeds, then the whole file as a byte array.
 */
package com.soltador.bearingassist.ui.shared.temp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltador.bearingassist.backend.mounting.MountingRepository
import com.soltador.bearingassist.util.toByteArray
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PdfViewerViewModel @Inject constructor(
    state: SavedStateHandle,
    private val mountingRepository: MountingRepository
) : ViewModel() {

    val pdfBytes = MutableStateFlow<ByteArray?>(null)

    init {
        val url: String? = state.get<String>("url")

        downloadPdf(url)
    }

    private fun downloadPdf(url: String?) {
        // With no url, nothing is launched and pdfBytes stays null.
        url?.let {
            viewModelScope.launch {
                val result = mountingRepository.downloadFile(url)
                if(result.isSuccess) {
                    pdfBytes.value = (result.getOrThrow().byteStream().toByteArray())
                }
            }
        }
    }
}
