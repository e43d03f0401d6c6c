/*
 * Shows a remote image when a URL is present and a placeholder icon otherwise, with both using the
 * caller's modifier. Only the image branch takes clicks.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.util.toHttps

@Composable
fun ImageWithPlaceholder(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    placeholder: Painter,
    placeholderTint: Color = greyDarkest,
    ignoreTint: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // A null URL and an empty string both fall through to the placeholder.
    if (!imageUrl.isNullOrEmpty()) {
        AsyncImage(
            modifier = modifier.clickable(
                enabled = onClick != null,
                onClick = { onClick!!.invoke() }
            ),
            model = imageUrl.toHttps(),
            contentDescription = null
        )
    } else {
        Icon(
            modifier = modifier,
            painter = placeholder,
            contentDescription = null,
            tint = if (ignoreTint) Color.Unspecified else placeholderTint
        )
    }
}
