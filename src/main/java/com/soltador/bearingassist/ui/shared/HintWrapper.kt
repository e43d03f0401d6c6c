/*
 * Stacks caller content above a hint line, with an optional divider between them. The stack goes
 * either inside a CardLayout labelled with the dimension string or in a plain top-start Column.
 * The hint text is GrayDark, and it switches to Error when isValid is false, so callers show
 * validation state through that flag.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.Error
import com.soltador.bearingassist.ui.theme.GrayDark

@Composable
fun HintWrapper(
    hintText: String,
    useCard: Boolean = false,
    addDivider: Boolean = false,
    hintTextAlign: TextAlign? = null,
    isValid: Boolean,
    content: @Composable () -> Unit
) {

    // The hint is built as a composable lambda so both layout branches render the same hint. It
    // captures hintText, isValid and hintTextAlign from this call.
    val hint = @Composable {
        val hintTextStyle = MaterialTheme.typography.labelMedium.copy(
            color = if (isValid) GrayDark else Error
        )

        // When hintTextAlign is null, Text keeps its default alignment instead of taking one from
        // the style.
        Text(
            text = hintText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_normal))
                .padding(vertical = dimensionResource(R.dimen.spacing_tiny)),
            style = hintTextStyle,
            textAlign = hintTextAlign
        )
    }

    // Only the card branch adds bottom padding, and both branches keep the same order: content,
    // then the optional divider, then the hint.
    if (useCard) {
        CardLayout(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
            label = stringResource(R.string.dimension)
        ) {
            content()

            if (addDivider) {
                BADivider()
            }

            hint()
        }
    } else {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()

            if (addDivider) {
                BADivider()
            }

            hint()
        }
    }
}
