/*
 * Wraps the shared ActionLayout with the PDF-creation title, a download icon and the button label,
 * and passes the caller's loading flag and click handler through unchanged.
 */
package com.soltador.bearingassist.ui.shared.action_layout.variants

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.action_layout.ActionLayout

/**
 * loading defaults to false, so callers that don't track progress get the idle state, while
 * onClick must always be supplied.
 */
@Composable
fun CreatePdfActionLayout(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    ActionLayout(
        modifier = modifier,
        label = stringResource(R.string.create_pdf_action_label_title),
        buttonIcon = ImageVector.vectorResource(R.drawable.ic_download),
        buttonLabel = stringResource(R.string.create_pdf_action_label_button),
        loading = loading,
        onClick = onClick
    )
}
