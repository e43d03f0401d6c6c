/*
 * Provides two reusable Compose buttons. ActionButton places an icon button inside a BadgedBox,
 * can show a small dot badge on its corner, and swaps the icon for a spinner while loading.
 * ActionTextButton wraps a Material Button around a text label. Both tint their content with the
 * theme's primary color when enabled and with grayLight when disabled. All spacing and sizes come
 * from dimension resources.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.grayLight
import com.soltador.bearingassist.ui.theme.white

@Composable
fun ActionButton(
    image: ImageVector,
    showBadge: Boolean = false,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // Padding and size go on the BadgedBox rather than the IconButton, so the badge is anchored to
    // this padded square while the button and its content fill it through fillMaxSize.
    val buttonModifier = Modifier
        .padding(dimensionResource(R.dimen.spacing_tiny))
        .size(dimensionResource(R.dimen.icon_size_big))

    BadgedBox(
        badge = {
            if (showBadge) {
                // Offsetting by spacing_half on both axes moves the badge right and down from its
                // default anchor, and the white circular border sets it apart from the icon behind
                // it.
                Badge(
                    modifier = Modifier
                        .offset(
                            dimensionResource(R.dimen.spacing_half),
                            dimensionResource(R.dimen.spacing_half)
                        )
                        .border(
                            width = dimensionResource(R.dimen.border_size_medium),
                            color = white,
                            shape = CircleShape
                        )
                        .size(dimensionResource(R.dimen.icon_size_tiny))
                )
            }
        },
        modifier = buttonModifier
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            enabled = enabled
        ) {
            // The loading flag changes only the content: if enabled, the button still responds to
            // clicks while the spinner shows.
            if (!loading) {
                Icon(
                    imageVector = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = if (enabled) MaterialTheme.colorScheme.primary else grayLight
                )
            } else CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@Composable
fun ActionTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    shape: Shape = MaterialTheme.shapes.medium
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors
    ) {
        // An explicit text color takes precedence over the content color from colors, so colors
        // chiefly affects the container here.
        Text(
            text = text,
            color = if (enabled) MaterialTheme.colorScheme.primary else grayLight,
            style = MaterialTheme.typography.displayMedium
        )
    }
}
