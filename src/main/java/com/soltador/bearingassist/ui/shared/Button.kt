/*
 * Draws a Material 3 button with a centred text label between optional leading and trailing icons,
 * filling in theme colours, shape, padding and dimension-resource sizes for anything the caller
 * leaves unset. The click handler, enabled flag, shape, border and padding go straight to the
 * Material Button, while the label and icon colours are set directly on the inner content.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.grayLight
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.conditional

@Composable
fun BAButton(
    modifier: Modifier = Modifier,
    buttonColors: ButtonColors? = null,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    preserveLocalStyle: Boolean = true,
    label: String,
    shape: Shape = MaterialTheme.shapes.large,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    border: BorderStroke? = null,
    contentColor: Color = white,
    fontColorOverride: Color? = null,
    iconSize: Dp = dimensionResource(R.dimen.icon_size_medium),
    iconSpacing: Dp = dimensionResource(R.dimen.spacing_tiny),
    enabled: Boolean = true,
    leadingIcon: ImageVector? = null,
    endIcon: ImageVector? = null,
    minHeight: Dp = dimensionResource(R.dimen.element_height_standard),
    onClick: () -> Unit
) {
    // When no colours are supplied, the container is SKFBlue when enabled and grayLight when
    // disabled; the contentColor parameter is not part of these colours and only reaches the icons
    // and text below.
    val colors = buttonColors ?: ButtonDefaults.buttonColors(
        containerColor = SKFBlue,
        disabledContainerColor = grayLight
    )
    Button(
        onClick = { onClick() },
        modifier = modifier.conditional(preserveLocalStyle) {
            fillMaxWidth()
                .heightIn(min = minHeight)
        },
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
    ) {
        // spacedBy puts iconSpacing only between children that are present, so a button with no
        // icons gets no extra gap around the label.
        Row(
            horizontalArrangement = Arrangement.spacedBy(iconSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.let {
                // A null contentDescription makes the icon decorative for accessibility services,
                // leaving the label as the only announced text.
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = contentColor
                )
            }
            Box(
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = fontColorOverride ?: contentColor,
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
            endIcon?.let {
                // The trailing icon is built exactly like the leading one, sharing iconSize and
                // contentColor.
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = contentColor
                )
            }
        }
    }
}
