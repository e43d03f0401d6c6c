package com.soltador.bearingassist.ui.bearings.layouts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.GreyBase

/**
 * Body of the alert shown after repeated failed scans: no bearing matches the barcode, so the user
 * may try again or search by designation instead.
 */
@Composable
fun TitleSearchContent() {
    // Only body text in GreyBase; it has no title or actions of its own, so the hosting alert must
    // supply them.
    Text(
        text = stringResource(R.string.scan_screen_error_text),
        style = MaterialTheme.typography.bodyMedium,
        color = GreyBase,
    )
}
