/*
 * Renders a read-only summary of a tapered bearing's reference data on a dark background: the
 * type, inner diameter d, width B and gage width G, then the M and ΔM_B tolerance ranges. The
 * caller supplies every value already resolved, and nothing is stored or changed here. The
 * dimension rows each pair a plain label with a bold value built from one shared base style. The
 * two tolerance rows hand their min/max bounds, digit limit and validity flag to
 * MeasurementContentRow, so any formatting or flagging of invalid ranges happens there.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.greyDarker
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.formatDouble
import com.soltador.bearingassist.util.notAvailable

@Composable
fun TaperedInstructionContent(
    lengthAbbreviation: String,
    type: String,
    innerDiameter: Double?,
    widthB: Double?,
    widthG: Double?,
    maxDigitsAfterPeriod: Int,
    mTolearanceMin: Double?,
    mTolearanceMax: Double?,
    dmbTolearanceMin: Double?,
    dmbTolearanceMax: Double?,
    isMToleranceValid: Boolean = true,
    isMBToleranceValid: Boolean = true
) {
    // This base style is built once and reused, both as is for labels and copied with Medium
    // weight for values, so any change here affects every row's labels and values together.
    val textStyle = MaterialTheme.typography.labelLarge.copy(
        color = white,
        textAlign = TextAlign.Center
    )
    // The children are stacked with a tiny gap between them, inside small padding on a full-width
    // night background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(night)
            .padding(dimensionResource(R.dimen.spacing_small)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny))
    ) {
        Row {
            Text(text = stringResource(id = R.string.type) + ": ", style = textStyle)
            Text(text = type, style = textStyle.copy(fontWeight = FontWeight.Medium))
        }
        Row {
            Text(text = stringResource(id = R.string.inner_diameter) + ", d: ", style = textStyle)
            // A null diameter skips formatDouble through the safe call, so notAvailable() receives
            // null instead of a formatted string.
            Text(
                text = innerDiameter?.formatDouble(maxDigitsAfterPeriod, lengthAbbreviation).notAvailable(),
                style = textStyle.copy(fontWeight = FontWeight.Medium)
            )
        }
        Row {
            Text(text = stringResource(id = R.string.width) + ", B: ", style = textStyle)
            // B and G follow the same null path as d, with the same digit limit and unit suffix.
            Text(
                text = widthB?.formatDouble(maxDigitsAfterPeriod, lengthAbbreviation).notAvailable(),
                style = textStyle.copy(fontWeight = FontWeight.Medium)
            )
        }
        Row {
            Text(text = stringResource(id = R.string.gage_width) + ", G: ", style = textStyle)
            Text(
                text = widthG?.formatDouble(maxDigitsAfterPeriod, lengthAbbreviation).notAvailable(),
                style = textStyle.copy(fontWeight = FontWeight.Medium)
            )
        }

        // lengthAbbreviation is passed by position after a named argument, which Kotlin accepts
        // only if it sits in MinMaxRow's second parameter slot.
        MinMaxRow(
            initialTextStyle = MaterialTheme.typography.labelMedium.copy(greyDarker),
            lengthAbbreviation
        )

        // The plain string label works here, but the next row needs styled text and so passes a
        // leftComponent lambda instead. Both validity flags default to true when the caller omits
        // them.
        MeasurementContentRow(
            leftLabel = "M ${stringResource(id = R.string.tolerance)}",
            descriptionStyle = textStyle,
            measurementStyle = textStyle.copy(fontWeight = FontWeight.Medium),
            minValue = mTolearanceMin,
            maxValue = mTolearanceMax,
            maxDigitsAfterPeriod = maxDigitsAfterPeriod,
            isValid = isMToleranceValid
        )

        MeasurementContentRow(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_very_tiny)),
            leftComponent = {
                Text(
                    text = buildAnnotatedString {
                        append("ΔM")
                        // lowered "B" shown as subscript of ΔM
                        withStyle(
                            style = SpanStyle(
                                fontSize = MaterialTheme.typography.labelMedium.fontSize,
                                baselineShift = BaselineShift(Constants.SUBSCRIPT_OFFSET)
                            )
                        ) {
                            append("B")
                        }
                        // The localized tolerance word comes after the subscript, so the whole
                        // label reads as ΔM, then subscript B, then the word.
                        append(" ${stringResource(id = R.string.tolerance)}")
                    },
                    textAlign = TextAlign.Center,
                    style = textStyle
                )
            },
            descriptionStyle = textStyle,
            measurementStyle = textStyle.copy(fontWeight = FontWeight.Medium),
            minValue = dmbTolearanceMin,
            maxValue = dmbTolearanceMax,
            maxDigitsAfterPeriod = maxDigitsAfterPeriod,
            isValid = isMBToleranceValid
        )
    }
}
