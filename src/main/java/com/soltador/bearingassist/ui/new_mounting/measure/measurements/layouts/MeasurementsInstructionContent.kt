/*
 * Renders a full-width dark panel that summarizes one measurement instruction as a vertical stack
 * of rows: type, nominal diameter, radial run-out tolerance, a min/max row and dimensional
 * tolerance. All data arrives as parameters, so the panel keeps no state of its own. Two shared
 * text styles are derived once and passed to every row: a plain one for labels and a medium-weight
 * one for values. Each tolerance row's validity comes from whether the matching entry is present
 * in the errors set.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.tbd.enums.MeasurementValidationError
import com.soltador.bearingassist.ui.theme.greyDarker
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.formatDouble
import com.soltador.bearingassist.util.notAvailable

@Composable
fun MeasurementsInstructionContent(
    type: String,
    lengthAbbreviation: String,
    nominalDiameter: Double?,
    radialRunOut: String?,
    dimensionalTolerance: String?,
    maxDigitsAfterPeriod: Int,
    deviation: Deviation?,
    errors: Set<MeasurementValidationError>
) {
    // White, centred labelLarge text is the base for every label; the grey style for the min/max
    // row is also copied from it.
    val baseStyle = MaterialTheme.typography.labelLarge.copy(
        color = white,
        textAlign = TextAlign.Center
    )
    // Values differ from labels only by medium weight, so they stand out on the same line.
    val style = baseStyle.copy(fontWeight = FontWeight.Medium)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(night)
            .padding(dimensionResource(R.dimen.spacing_small)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny))
    ) {
        Row {
            Text(
                text = stringResource(R.string.type) + ": ",
                style = baseStyle
            )
            Text(
                text = type,
                style = style
            )
        }
        Row {
            Text(
                text = stringResource(R.string.nominal_diameter) + ": ",
                style = baseStyle
            )
            // A null diameter skips formatDouble through the safe call, and the null is handed to
            // notAvailable() instead.
            Text(
                text = nominalDiameter?.formatDouble(maxDigitsAfterPeriod, lengthAbbreviation).notAvailable(),
                style = style
            )
        }
        // This row shows only a single deviation value, deviation.runOut.radial, because its max
        // value is hidden. A null deviation passes null here.
        MeasurementContentRow(
            descriptionStyle = baseStyle,
            measurementStyle = style,
            leftLabel = stringResource(R.string.radial_run_out_tolerance) + ": ",
            leftValue = radialRunOut,
            shouldShowLeftValue = true,
            minValue = deviation?.runOut?.radial,
            shouldShowMaxValue = false,
            maxDigitsAfterPeriod = maxDigitsAfterPeriod,
            isValid = !errors.contains(MeasurementValidationError.RADIAL)
        )
        // The min/max row sits between the two tolerance rows and gets the same length unit that
        // is used for the diameter.
        MinMaxRow(
            initialTextStyle = baseStyle.copy(color = greyDarker),
            lengthAbbreviation = lengthAbbreviation
        )
        // This row receives both min and max from deviation.dimensional. For example, if errors is
        // {RADIAL}, the radial row gets isValid false and this row gets true.
        MeasurementContentRow(
            descriptionStyle = baseStyle,
            measurementStyle = style,
            leftLabel = stringResource(R.string.tolerance_dimensional) + ": ",
            leftValue = dimensionalTolerance,
            shouldShowLeftValue = true,
            minValue = deviation?.dimensional?.min,
            maxValue = deviation?.dimensional?.max,
            maxDigitsAfterPeriod = maxDigitsAfterPeriod,
            isValid = !errors.contains(MeasurementValidationError.TOLERANCE)
        )
    }
}
