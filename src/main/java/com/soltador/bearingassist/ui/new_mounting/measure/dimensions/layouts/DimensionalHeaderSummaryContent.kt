/*
 * Shows a dark, full-width header with a recommended-values title over one line that labels and
 * formats a recommended diameter. The composable returns early for tapered shaft measurements.
 * Otherwise it builds the second line through getShaftTypeText, which picks the label from the
 * measurement type and formats the value with the precision and length unit held in UnitStorage.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.dimensions.layouts

import androidx.compose.foundation.background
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
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.MeasurementType
import com.soltador.bearingassist.model.api.ShaftType
import com.soltador.bearingassist.ui.theme.Night
import com.soltador.bearingassist.ui.theme.White
import com.soltador.bearingassist.util.formatDouble
import com.soltador.bearingassist.util.notAvailable

@Composable
fun DimensionalHeaderSummaryContent(
    measurementType: MeasurementType,
    shaftType: ShaftType,
    unitStorage: UnitStorage,
    recommendedDiameter: Double?,
) {
    // Tapered shafts show no recommended values header
    if (measurementType == MeasurementType.SHAFT && shaftType == ShaftType.TAPERED) {
        // Returning here emits nothing, so this composable takes up no space in the parent layout.
        return
    }

    // The background comes before the padding in the modifier chain, so the small padding sits
    // inside the Night-coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Night)
            .padding(dimensionResource(R.dimen.spacing_small)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_tiny)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.skf_recommended_values),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_quarter)),
            color = White,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge,
        )
        // Both lines are limited to a single line, so a long label or value is cut off rather than
        // wrapped.
        Text(
            text = getShaftTypeText(measurementType, unitStorage, recommendedDiameter),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_quarter)),
            color = White,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun getShaftTypeText(
    measurementType: MeasurementType,
    unitStorage: UnitStorage,
    recommendedDiameter: Double?,
): String {
    // Only SHAFT is labelled bore diameter; every other measurement type falls to outside
    // diameter.
    val dimension =
        if (measurementType == MeasurementType.SHAFT) stringResource(R.string.bore_diameter)
        else stringResource(R.string.outside_diameter)
    // The safe call skips formatDouble when recommendedDiameter is null, so notAvailable() then
    // receives null instead of a formatted string.
    val formattedDiameter = (recommendedDiameter?.formatDouble(
        unitStorage.getMaxDigitsAfterDecimal(),
        unitStorage.getLengthAbbreviation(),
    )).notAvailable()
    // The label and value are joined by a colon and a space, giving "<label>: <value>".
    return "$dimension: $formattedDiameter"
}
