/*
 * Renders one measurement position as a row split into two equal halves: the left half shows a
 * position title and a drawing chosen from the letter and measurement type, and the right half is
 * a card with one numbered decimal input per line of the position. For each line,
 * MeasurementUtils.calculateMeasurementErrors is called with every configured position, the
 * deviation and the truncated bore diameter. The input is marked valid only when that call returns
 * no errors. Edits leave only through updateLines as an index and a Double. The composable keeps
 * no state beyond remembered values, so the caller must pass an updated measurementPosition for a
 * new value to appear.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.Deviation
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.tbd.MeasurementPosition
import com.soltador.bearingassist.ui.shared.BADivider
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.ui.shared.Hint
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.greyDark
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.util.MeasurementUtils
import com.soltador.bearingassist.util.bracketedSuffix
import com.soltador.bearingassist.util.truncated

/**
 * @param measurementType [MeasurementType.SHAFT] shows the shaft drawing, any other type the housing drawing.
 * @param allPositions list of all positions configured for this target
 * @param deviation used when calculating the measurement errors of a line.
 * @param boreDiameter used when calculating the measurement errors of a line.
 * @param measurementPosition the position whose lines are shown and edited
 * @param enabled set to false if layout needs to stay in view-only state
 */
@Composable
fun MeasurementPositionLayout(
    measurementType: MeasurementType,
    allPositions: ArrayList<MeasurementPosition>,
    deviation: Deviation?,
    boreDiameter: Double?,
    measurementPosition: MeasurementPosition,
    enabled: Boolean = true,
    unitStorage: UnitStorage,
    updateLines: (Int, Double) -> Unit
) {
    val letter = measurementPosition.letter
    // Both drawing lookups run whatever the measurement type is, and each is recomputed only when
    // the letter changes. A letter with no case in the when, such as "E", yields -1.
    val shaftIcon = remember(letter) {
        when (letter) {
            "A" -> R.drawable.ic_measurement_shaft_a
            "B" -> R.drawable.ic_measurement_shaft_b
            "C" -> R.drawable.ic_measurement_shaft_c
            "D" -> R.drawable.ic_measurement_shaft_d
            else -> -1
        }
    }
    // The housing mapping sends both "C1" and "C2" to the same drawing, while the shaft mapping
    // only knows a plain "C".
    val housingIcon = remember(letter) {
        when (letter) {
            "A" -> R.drawable.ic_measurement_housing_a
            "B" -> R.drawable.ic_measurement_housing_b
            "C1", "C2" -> R.drawable.ic_measurement_housing_c
            "D" -> R.drawable.ic_measurement_housing_d
            else -> -1
        }
    }
    // Only SHAFT picks the shaft drawing, so every other MeasurementType falls through to the
    // housing one.
    val iconRes = if (measurementType == MeasurementType.SHAFT) {
        shaftIcon
    } else {
        housingIcon
    }
    // The hint text is the add_value string passed through bracketedSuffix with the length
    // abbreviation from unitStorage, so the hint follows the user's selected length unit.
    val placeholderText = stringResource(R.string.add_value).bracketedSuffix(unitStorage.getLengthAbbreviation())

    // IntrinsicSize.Max makes the row as tall as its taller half, and the weight of 1f on each
    // side splits the width evenly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half)),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.spacing_half),
                    top = dimensionResource(R.dimen.spacing_normal)
                )
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            // Builds the title from the position string and the letter, separated by a space;
            // letter "B" gives the string followed by " B".
            Text(
                text = "${stringResource(R.string.position)} $letter",
                color = black,
                style = MaterialTheme.typography.titleMedium
            )
            // FillWidth scales the drawing to the column width and keeps its aspect ratio. The
            // content description is built from the letter, for example "position_A".
            Image(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_extra_extra_large))
                    .fillMaxWidth(),
                painter = painterResource(iconRes),
                contentDescription = "position_$letter",
                contentScale = ContentScale.FillWidth
            )
        }
        CardLayout(
            modifier = Modifier.weight(1f),
            enabled = enabled
        ) {
            // Produces one row per entry in lines with a zero-based index. An empty list leaves
            // the card without any rows.
            measurementPosition.lines.forEachIndexed { index, line ->
                Row(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_small)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Errors are computed again on every recomposition of this row. The call
                    // receives the whole lines list and allPositions as well as the single value,
                    // so the result can depend on other lines and positions.
                    val errors = MeasurementUtils.calculateMeasurementErrors(
                        value = line,
                        index = index,
                        allPositions = allPositions,
                        lines = measurementPosition.lines,
                        deviation = deviation,
                        boreDiameter = boreDiameter.truncated(unitStorage),
                        unitStorage = unitStorage
                    )
                    // Shows a one-based label, so index 0 displays "1". The label is dimmed with
                    // greyDark when the layout is disabled.
                    Text(
                        text = "${index + 1}",
                        color = if (enabled) greyDarkest else greyDark,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // errorValidation only checks whether the list computed above is empty.
                    // Remembering onInputChange on updateLines and index keeps the lambda the same
                    // across recompositions. Any value that is not a Number is dropped; an Int 5
                    // at index 2 reaches updateLines as (2, 5.0).
                    DecimalInput(
                        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
                        input = line,
                        enabled = enabled,
                        placeholder = { Hint(text = placeholderText, textAlign = TextAlign.End) },
                        isLengthMeasurement = true,
                        errorValidation = { errors.isEmpty() },
                        unitStorage = unitStorage,
                        onInputChange = remember(updateLines, index) {
                            { value ->
                                (value as? Number)?.toDouble()?.let { updateLines.invoke(index, it) }
                            }
                        }
                    )
                }
                // Draws a divider only between rows: three lines get dividers after indices 0 and
                // 1 but none after the last row.
                if (index < measurementPosition.lines.size - 1) {
                    BADivider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_small)), false)
                }
            }
        }
    }
}
