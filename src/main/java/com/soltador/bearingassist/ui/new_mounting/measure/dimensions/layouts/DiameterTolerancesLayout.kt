/*
 * Shows a diameter input with a hint giving the supported range, followed by two pickers for the
 * dimensional and run-out tolerance classes. The function keeps no state: the current values come
 * in as parameters and each edit or selection goes back through its callback, so the caller must
 * feed the new value back in. Both pickers take their options from the tolerances lists and are
 * disabled while tolerances is null or blocked is true.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.dimensions.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.api.MeasurementTolerance
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.ui.shared.HintWrapper
import com.soltador.bearingassist.ui.shared.picker.BAPicker
import com.soltador.bearingassist.ui.shared.picker.PickerType
import com.soltador.bearingassist.util.bracketedSuffix

@Composable
fun DiameterTolerancesLayout(
    minValue: String,
    maxValue: String,
    isBoreDiameterInRange: Boolean,
    diameter: Double?,
    onDiameterChange: ((Any) -> Unit)?,
    tolerances: MeasurementTolerance?,
    selectedDimensionClass: String?,
    onDimensionalClassChange: (String?) -> Unit,
    selectedRunOutClass: String?,
    onRunOutClassChange: (String?) -> Unit,
    unitStorage: UnitStorage,
    blocked: Boolean,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The hint text joins the formatted min–max range with the unit abbreviation, and
        // isBoreDiameterInRange tells the wrapper whether the current diameter fits that range.
        HintWrapper(
            hintText = stringResource(R.string.supported_diameter, minValue, maxValue) + " ${unitStorage.lengthAbbreviation}",
            isValid = isBoreDiameterInRange
        ) {
            // A null input value is dropped before reaching onDiameterChange, and nothing is
            // reported when that callback itself is null.
            DecimalInput(
                input = diameter,
                label = stringResource(id = R.string.diameter)
                    .bracketedSuffix(unitStorage.lengthAbbreviation),
                onInputChange = { value -> value?.let { onDiameterChange?.invoke(it) } },
                unitStorage = unitStorage
            )
        }

        // Dimensional tolerance
        CardLayout(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
            label = stringResource(R.string.tolerance_dimensional)
        ) {
            // indexOf turns the selected class into its position, so options ["A","B"] with "B"
            // selected give 1, a class missing from the list gives -1, and null tolerances give
            // null. onSelect maps the picked index back to its class string.
            BAPicker(
                type = PickerType.BOTTOM_SHEET,
                label = stringResource(R.string.tolerance_class),
                value = selectedDimensionClass,
                enabled = tolerances != null && !blocked,
                options = tolerances?.dimensional?.tolerances ?: arrayListOf(),
                selectedIndex = tolerances?.dimensional?.tolerances?.indexOf(selectedDimensionClass),
                onSelect = { index ->
                    onDimensionalClassChange(tolerances?.dimensional?.tolerances?.get(index))
                },
            )
        }

        // Run-out tolerance
        CardLayout(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
            label = stringResource(R.string.tolerance_run_out)
        ) {
            // Uses the same index-to-string mapping as the dimensional picker, but over the
            // run-out list, so the two selections stay separate.
            BAPicker(
                type = PickerType.BOTTOM_SHEET,
                label = stringResource(R.string.tolerance_class),
                value = selectedRunOutClass,
                enabled = tolerances != null && !blocked,
                options = tolerances?.runOut?.tolerances ?: arrayListOf(),
                selectedIndex = tolerances?.runOut?.tolerances?.indexOf(selectedRunOutClass),
                onSelect = { index ->
                    onRunOutClassChange(tolerances?.runOut?.tolerances?.get(index))
                },
            )
        }
    }
}
