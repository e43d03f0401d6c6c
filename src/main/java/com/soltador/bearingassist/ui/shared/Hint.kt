/*
 * Draws one full-width line of hint text in the Clay color. The text is centered by default and
 * uses the typography style the caller passes in.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.ui.theme.Clay

@Composable
fun Hint(
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    textAlign: TextAlign = TextAlign.Center
) {
    // The copy keeps the caller's font settings but always replaces its color with Clay and its
    // alignment with textAlign, so any color set in the passed style is ignored.
    val hintTextStyle = textStyle.copy(
        color = Clay,
        textAlign = textAlign
    )

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = hintTextStyle
    )
}
