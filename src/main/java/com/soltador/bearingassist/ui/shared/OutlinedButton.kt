package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.soltador.bearingassist.R

/**
 * A composable function that renders a styled outlined button with customizable appearance.
 *
 * @param modifier Modifier for the outer container of the button.
 * @param leadingIcon Image vector of the leading icon. If null, icon will not be shown.
 * @param label Label to show on the button
 * @param isError Whether to render the button in error state.
 * @param minHeight Minimum height of the button.
 * @param onClick onClick function that happens on clicking the button.
 */
@Composable
fun BAOutlinedButton(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    label: String,
    isError: Boolean = false,
    minHeight: Dp = dimensionResource(R.dimen.element_height_standard),
    onClick: () -> Unit
) {
    // One colour drives border, content and label together, so the error state switches all three
    // at once; the label sets it explicitly as well as inheriting it.
    val buttonColor : Color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    // Width always fills the parent regardless of the passed modifier, because fillMaxWidth is
    // chained after it; callers can only narrow the button through the outer layout.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .heightIn(min = minHeight),
        shape = MaterialTheme.shapes.large,
        border = BorderStroke(dimensionResource(R.dimen.border_size_medium), buttonColor),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = buttonColor,
        )
    ) {
        // The icon carries a fixed content description whatever the label says, and its end
        // padding keeps a gap before the text only when an icon is present.
        leadingIcon?.let { Icon(
            imageVector = it,
            contentDescription = "add_product_btn_icon" ,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_tiny))
                .size(dimensionResource(R.dimen.icon_size_medium))
        ) }
        // Centred text matters when a long label wraps inside the full-width button.
        Text(
            text = label,
            color = buttonColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
