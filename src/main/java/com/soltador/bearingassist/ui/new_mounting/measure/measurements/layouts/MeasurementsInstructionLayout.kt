/*
 * Draws measurement rows in Compose: a header row with "from" and "to" labels, and content rows
 * that put a label or custom component beside min and max values in fixed-width cells. Text in the
 * fixed-width cells is shrunk to fit. Each layout pass that reports width overflow cuts the font
 * size by ten percent and recomposes. A drawWithContent gate keeps the text hidden until a layout
 * fits. MinMaxRow shares one style between both header labels, and each MeasurementContentRowItem
 * fits its own value. Invalid values get a filled circular error background with a white outline.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.theme.error
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.transparent
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.bracketedSuffix
import com.soltador.bearingassist.util.conditional
import com.soltador.bearingassist.util.formatDouble
import com.soltador.bearingassist.util.notAvailable

@Composable
fun MinMaxRow(
    initialTextStyle: TextStyle,
    lengthAbbreviation: String
) {
    // This is remembered without a key, so the shrunken size survives recomposition, but a later
    // change to initialTextStyle is not picked up.
    var textStyle by remember { mutableStateOf(initialTextStyle) }
    // This stays false until the "from" label lays out without overflow, so both labels stay
    // hidden while the size is being fitted.
    var readyToDraw by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_very_tiny))
    ) {
        BADivider(color = greyDarkest)

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_half))
        ) {
            // The weighted spacer pushes both labels to the end of the row, using the same cell
            // width and spacing as the value cells in MeasurementContentRow.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Shrinks the shared text style until the label fits, then allows both labels to draw
            MinMaxRowItem(
                R.string.from,
                textStyle,
                lengthAbbreviation,
                readyToDraw
            ) { textLayoutResult ->
                if (textLayoutResult.didOverflowWidth) {
                    // For example, 16.sp becomes 14.4.sp and then 12.96.sp, one step per layout
                    // pass, until the "from" label fits. The "to" label uses whatever size this
                    // settles on.
                    textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9)
                } else {
                    readyToDraw = true
                }
            }

            MinMaxRowItem(
                R.string.to,
                textStyle,
                lengthAbbreviation,
                readyToDraw
            )
        }

        BADivider(color = greyDarkest)
    }
}

@Composable
fun MeasurementContentRow(
    modifier: Modifier = Modifier,
    descriptionStyle: TextStyle,
    measurementStyle: TextStyle,
    leftLabel: String? = null,
    leftComponent: @Composable (() -> Unit)? = null,
    leftValue: String? = null,
    shouldShowLeftValue: Boolean = false,
    minValue: Double? = null,
    shouldShowMinValue: Boolean = true,
    maxValue: Double? = null,
    shouldShowMaxValue: Boolean = true,
    maxDigitsAfterPeriod: Int,
    isValid: Boolean = true
) {
    // The description style with a transparent color keeps a hidden value's cell at full size and
    // in place, so the columns do not shift when a value is not shown.
    val transparentTextStyle = descriptionStyle.copy(color = transparent)
    // When the row is invalid, the cells get an error-colored circle with a 1 dp white outline.
    // When it is valid, the plain Modifier adds nothing.
    val errorModifier = if (isValid) {
        Modifier
    } else {
        Modifier
            .background(
                color = error,
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = white,
                shape = CircleShape
            )
    }

    // Once the left value overflows, this is set and is never reset here. It stops the left part
    // from filling its weighted share, and it removes the max cell.
    var outOfRenderWidth by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.spacing_half))
                .weight(1f, fill = !outOfRenderWidth)
        ) {
            // invoke returns Unit, which is not null, so the label is shown only when no
            // leftComponent is given.
            leftComponent?.invoke() ?: leftLabel?.let {
                Text(
                    text = leftLabel,
                    style = descriptionStyle
                )
            }

            if (shouldShowLeftValue) {
                // softWrap false and maxLines 1 keep the value on one line, so a value that is too
                // wide shows up as didOverflowWidth instead of wrapping.
                Text(
                    text = leftValue.notAvailable(),
                    style = measurementStyle,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = {
                        if (it.didOverflowWidth) {
                            outOfRenderWidth = true
                        }
                    }
                )
            }
        }

        // IntrinsicSize.Min sizes the value area to the fixed widths of its cells.
        Row(
            modifier = Modifier.width(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half))
        ) {
            // The min cell is always rendered and always gets errorModifier. When
            // shouldShowMinValue is false, only its text is made transparent.
            MeasurementContentRowItem(
                modifier = errorModifier,
                text = minValue
                    ?.formatDouble(maxDigitsAfterPeriod)
                    .notAvailable(),
                initialTextStyle = if (shouldShowMinValue) {
                    descriptionStyle
                } else {
                    transparentTextStyle
                }
            )

            if (!outOfRenderWidth) {
                // The error decoration passes through conditional keyed on shouldShowMaxValue,
                // unlike the min cell, which gets it without a condition.
                MeasurementContentRowItem(
                    modifier = Modifier.conditional(shouldShowMaxValue) { errorModifier },
                    text = maxValue
                        ?.formatDouble(maxDigitsAfterPeriod)
                        .notAvailable(),
                    initialTextStyle = if (shouldShowMaxValue) {
                        descriptionStyle
                    } else {
                        transparentTextStyle
                    }
                )
            }
        }
    }
}

@Composable
fun MeasurementContentRowItem(
    modifier: Modifier,
    text: String,
    initialTextStyle: TextStyle
) {
    // Like MinMaxRow, this is remembered without a key, so a later text or style change keeps any
    // shrunken size.
    var textStyle by remember { mutableStateOf(initialTextStyle) }
    var readyToDraw by remember { mutableStateOf(false) }

    // The order matters here. requiredWidth fixes the cell width, the caller's modifier paints its
    // background across that width, and the padding then narrows the text area. Overflow is
    // therefore measured against the padded width.
    val paddedModifier = Modifier
        .requiredWidth(dimensionResource(id = R.dimen.validating_text_width))
        .then(modifier)
        .padding(
            horizontal = dimensionResource(R.dimen.spacing_quarter),
            vertical = dimensionResource(R.dimen.spacing_very_tiny)
        )
        .drawWithContent {
            // Layout still runs when drawing is skipped, so onTextLayout keeps firing while the
            // oversized attempts stay invisible.
            if (readyToDraw) {
                drawContent()
            }
        }

    Text(
        text = text,
        modifier = paddedModifier,
        textAlign = TextAlign.Center,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowWidth) {
                // For example, 14.sp goes to 12.6.sp and then to 11.34.sp. Each new style triggers
                // recomposition and another layout check.
                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9)
            } else {
                readyToDraw = true
            }
        },
        style = textStyle
    )
}

@Composable
fun MinMaxRowItem(
    stringId: Int,
    textStyle: TextStyle,
    lengthAbbreviation: String,
    readyToDraw: Boolean = true,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null
) {
    // Here the vertical padding sits outside the fixed width, and there is no horizontal padding,
    // so the label gets the whole cell width.
    val paddedModifier = Modifier
        .padding(vertical = dimensionResource(id = R.dimen.spacing_very_tiny))
        .requiredWidth(dimensionResource(id = R.dimen.validating_text_width))
        .drawWithContent {
            // readyToDraw defaults to true, so a caller that does no fitting has its label drawn
            // at once.
            if (readyToDraw) {
                drawContent()
            }
        }

    // onTextLayout may be null. In MinMaxRow only the "from" label passes one.
    Text(
        text = stringResource(stringId).bracketedSuffix(lengthAbbreviation, false),
        modifier = paddedModifier,
        textAlign = TextAlign.Center,
        softWrap = false,
        maxLines = 1,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}
