/*
 * Starts the PDF viewer activity for each URL a flow emits, passing the URL under the key "url".
 */
package com.soltador.bearingassist.ui.new_mounting

import android.content.Context
import com.soltador.bearingassist.ui.shared.temp.PdfViewerActivity
import com.soltador.bearingassist.util.openActivity
import kotlinx.coroutines.flow.FlowCollector

internal class PdfUrlCollector(
    private val context: Context
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each emission starts the activity again, and a repeated URL is not filtered out.
        context.openActivity(PdfViewerActivity::class.java) {
            putString("url", value)
        }
    }
}
