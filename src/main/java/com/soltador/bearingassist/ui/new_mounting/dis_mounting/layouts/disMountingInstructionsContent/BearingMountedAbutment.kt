/*
 * Shows nothing unless a start pressure is given; otherwise it draws a titled column of
 * label/value rows for the pump pressure to the start position, an optional drive-up distance from
 * the start position, and the hmvNut text. Each row's content description is the caller's
 * contentDescription plus a fixed suffix. Numbers are formatted and then have an all-zero fraction
 * stripped, so whole values show without decimals.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.disMountingInstructionsContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts.CalculationsRow
import com.soltador.bearingassist.util.Constants

@Composable
@Suppress("LongParameterList")
fun BearingMountedAbutment(
    contentDescription: String,
    title: String,
    startDistance: Double?,
    distanceAbbreviation: String,
    startPressure: Double?,
    pressureAbbreviation: String,
    hmvNut: String,
    measurementFormatString: String,
    titleTextStyle: TextStyle,
    textStyle: TextStyle
) {
    val precision = 2
    // With precision 2 this is "00", giving the pattern "0.00" and the stripped suffix ".00"; if
    // the formatter returns "12.00" the shown value is "12", while "12.50" contains no ".00" and
    // stays as it is.
    val lowerLimitFallbackPrecisionString = "0".repeat(precision)

    // A null pressure hides the whole block, including the title and the hmvNut row; inside,
    // this@apply is the pressure value.
    startPressure?.apply {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = titleTextStyle
            )

            // An all-zero fractional part is dropped from the shown value
            CalculationsRow(
                newContentDescription = contentDescription + "_pump_pressure_to_start_position",
                typeStyle = textStyle,
                measurementStyle = textStyle.copy(fontWeight = FontWeight.Medium),
                left = stringResource(R.string.pump_pressure_to_start_position),
                right = stringResource(
                    R.string.pump_pressure_value,
                    Constants.DEFAULT_FORMATTED_DECIMAL_FORMAT("0.$lowerLimitFallbackPrecisionString").format(this@apply)
                        .replace(".$lowerLimitFallbackPrecisionString", ""),
                    pressureAbbreviation
                )
            )

            // The distance row is skipped when startDistance is null. Here `this` is the distance,
            // not the pressure, and measurementFormatString serves as both the fraction pattern
            // and the suffix removed, so with "000" a value formatted as "3.000" shows as "3".
            startDistance?.apply {
                CalculationsRow(
                    newContentDescription = contentDescription + "_distance_from_starting_position",
                    typeStyle = textStyle,
                    measurementStyle = textStyle.copy(fontWeight = FontWeight.Medium),
                    left = stringResource(R.string.drive_up_distance_from_starting_position),
                    right = stringResource(
                        R.string.drive_up_distance_value,
                        Constants.DEFAULT_FORMATTED_DECIMAL_FORMAT("0.$measurementFormatString").format(this)
                            .replace(".$measurementFormatString", ""),
                        distanceAbbreviation
                    )
                )
            }

            // hmvNut is shown exactly as passed, with no number formatting.
            CalculationsRow(
                newContentDescription = contentDescription + "_hmv_nut",
                typeStyle = textStyle,
                measurementStyle = textStyle.copy(fontWeight = FontWeight.Medium),
                left = stringResource(R.string.hmv_nut),
                right = hmvNut
            )
        }
    }
}
