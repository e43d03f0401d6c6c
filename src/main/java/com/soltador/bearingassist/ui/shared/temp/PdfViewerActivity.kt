/*
 * Shows a PDF that the view model holds as bytes and lets the user share it. The layout comes from
 * view binding, and its app bar is a Compose host. Both the app bar and a coroutine collector read
 * the view model's pdfBytes flow. When bytes arrive, the collector loads them into the PDF view
 * and hides the progress bar, and the app bar shows a share action that turns the bytes into a
 * file URI and opens a chooser.
 */
package com.soltador.bearingassist.ui.shared.temp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.soltador.bearingassist.R
import com.soltador.bearingassist.databinding.ActivityPdfViewerBinding
import com.soltador.bearingassist.ui.provider.ComposeFileProvider
import com.soltador.bearingassist.ui.shared.BAAppBar
import com.soltador.bearingassist.ui.theme.BearingDigitalTheme
import com.soltador.bearingassist.util.queryIntentActivities
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PdfViewerActivity: Hilt_PdfViewerActivity() {
    private val viewModel: PdfViewerViewModel by viewModels()
    private lateinit var binding: ActivityPdfViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater)
        setUpAppBar()
        setContentView(binding.root)
        observePdfBytes()
    }

    private fun setUpAppBar() {
        binding.appBar.setContent {
            BearingDigitalTheme {
                Surface {
                    val pdfBytes by viewModel.pdfBytes.collectAsStateWithLifecycle()
                    val title = stringResource(R.string.page_title_view_pdf)
                    // The list always holds one entry, but that entry emits nothing while pdfBytes
                    // is null, so the share button appears only after the bytes arrive.
                    val actions: List<@Composable () -> Unit> =
                        listOf { if (pdfBytes != null) ShareButton { sharePdf() } }

                    BAAppBar(title = title, onBack = { finish() }, actionIcons = actions)
                }
            }
        }
    }

    private fun observePdfBytes() {
        lifecycleScope.launch {
            // Null emissions are skipped, so the progress bar stays visible until the first bytes
            // arrive; each later non-null emission loads the view again.
            viewModel.pdfBytes.collect { bytes ->
                if (bytes != null) {
                    loadPdf(bytes)
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun loadPdf(pdfBytes: ByteArray) {
        binding.pdfView.fromBytes(pdfBytes).load()
    }

    private fun sharePdf() {
        // The !! relies on the share button being shown only when pdfBytes is non-null; the value
        // is read at click time.
        val pdfUri = ComposeFileProvider.getPdfUri(this, viewModel.pdfBytes.value!!)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, pdfUri)
            type = "application/pdf"
        }
        // The grants below are issued for apps resolved against the share intent, because the
        // chooser itself does not pass the URI permission on to the picked app.
        val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.share))
        // Every app offered by the chooser gets access to the shared file
        queryIntentActivities(shareIntent).forEach { resolveInfo ->
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                pdfUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }

        // Started only after the grants above, so every resolved app can read the URI when it is
        // picked.
        startActivity(chooserIntent)
    }
}

/**
 * Stateless: the caller decides whether it is shown and what a click does.
 */
@Composable
fun ShareButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = "share_pdf",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
