/*
 * Compose screens for tapered-shaft measurement: a form for the bearing width d and B and the
 * gauge width G, a header for the measurement grid, and one grid row per shaft line. None of these
 * layouts holds the measured values. Values come in as parameters and each edit leaves through a
 * callback, so the caller owns the state and also supplies the computed delta text. The header and
 * each row pass four items in the same order to ShaftRow, so the grid columns line up only while
 * both keep that order.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.layouts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.tbd.ShaftModel
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.util.bracketedSuffix

/**
 * The outer enabled flag gates all three inputs. Inner diameter d and width B also need their own
 * flags to be editable, while G depends only on the outer flag.
 */
@Composable
fun TaperedDimensionLayout(
    enabled: Boolean = true,
    innerDiameter: Double?,
    innerDiameterEnabled: Boolean,
    onInnerDiameterChange: (Double) -> Unit,
    widthB: Double?,
    widthBEnabled: Boolean,
    onWidthBChange: (Double) -> Unit,
    widthG: Double?,
    onWidthGChange: (Double) -> Unit,
    unitStorage: UnitStorage,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardLayout(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
            label = stringResource(R.string.bearing_dimension)
        ) {

            DecimalInput(
                label = (stringResource(R.string.inner_diameter) + " d")
                            .bracketedSuffix(unitStorage.lengthAbbreviation),
                input = innerDiameter,
                enabled = innerDiameterEnabled && enabled,
                onInputChange = { (it as? Number)?.toDouble()?.let(onInnerDiameterChange) },
                placeholder = { Text("0.0") },
                unitStorage = unitStorage,
            )
            // Width B follows the same rule: only Number values are forwarded, as Double.
            DecimalInput(
                label = (stringResource(R.string.width) + " B")
                    .bracketedSuffix(unitStorage.lengthAbbreviation),
                input = widthB,
                enabled = widthBEnabled && enabled,
                onInputChange = { (it as? Number)?.toDouble()?.let(onWidthBChange) },
                placeholder = { Text("0.0") },
                unitStorage = unitStorage,
            )
        }
        // This card uses a smaller bottom spacing than the dimension card above it.
        CardLayout(
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_very_tiny)),
            label = stringResource(R.string.gauge_dimension),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_tapered_shaft),
                contentDescription = "gauge_dimension",
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.spacing_normal))
            )
            // Unlike d and B, gauge width G has no field-specific enabled flag.
            DecimalInput(
                label = (stringResource(R.string.width) + " G")
                    .bracketedSuffix(unitStorage.lengthAbbreviation),
                input = widthG,
                enabled = enabled,
                onInputChange = { (it as? Number)?.toDouble()?.let(onWidthGChange) },
                placeholder = { Text("0.0") },
                unitStorage = unitStorage,
            )
        }
    }
}

@Composable
fun TaperedHeaderRow(
    modifier: Modifier = Modifier,
    lengthAbbrev: String,
) {
    // remember keyed on lengthAbbrev keeps the same content lambda across recompositions and
    // rebuilds it only when the length unit's abbreviation changes.
    ShaftRow(
        modifier = modifier.height(dimensionResource(R.dimen.spacing_extra_large)),
        verticalArrangement = Arrangement.Center,
        horizontalArrangement = Arrangement.Center,
        content = remember(lengthAbbrev) { {
            // The blank text fills the first column, which holds the line letter in TaperedRow, so
            // the three labels sit above their value columns.
            item { // Couplings
                // Empty Text Only
                Text(text = "")
            }
            item { // M
                // Header labels give M and M₁ per 1000 in the current length unit.
                Text(text = "M/1000 $lengthAbbrev")
            }
            item { // M1
                Text(text = "M₁/1000 $lengthAbbrev")
            }
            item { // D1 - D
                Text(text = "ΔD = D₁ - D ($lengthAbbrev)")
            }
        } }
    )
}

/**
 * The caller computes deltaMB and passes it in already formatted. The three isError flags only
 * colour the M, M₁ and delta fields; this row does no validation.
 */
@Composable
fun TaperedRow(
    line: ShaftModel.Tapered.Line,
    deltaMB: String,
    enabled: Boolean = true,
    unitStorage: UnitStorage,
    onMChange: (Double?) -> Unit,
    onM1Change: (Double?) -> Unit,
    isErrorLeft: Boolean = false,
    isErrorRight: Boolean = false,
    isErrorCalculatedValue: Boolean = false,
) {
    // One row height sizes the row and every cell inside it.
    val rowHeight = dimensionResource(R.dimen.shaft_grid_row_height)
    val centerText = MaterialTheme.typography.labelLarge.copy(textAlign = TextAlign.Center)
    ShaftRow(
        modifier = Modifier.height(dimensionResource(R.dimen.shaft_grid_row_height)),
        content = {
            item { // Couplings
                // The line letter names the row. It is drawn at 0.38 alpha when the row is
                // disabled, matching the dimmed fields.
                Row {
                    // Dimmed when the row is disabled
                    Text(
                        text = line.letter,
                        modifier = Modifier.height(rowHeight).alpha(if (enabled) 1f else 0.38f),
                    )
                }
            }
            item { // Barrel/Tapered Ratio M
                // mText holds the raw typed text, so partial entries such as "" or "1." are not
                // replaced by the formatted model value while the user is typing. The state is not
                // keyed on line, so it stays tied to this position in the composition.
                var mText by remember { mutableStateOf(line.m?.toString().orEmpty()) }
                // The field shows mText while it parses to the same value as line.m; otherwise it
                // shows line.m. Example: typing "1." sends 1.0, and if the caller stores m = 1.0,
                // "1." stays on screen. If the caller keeps m = 2.0, the field shows "2.0". Typing
                // "abc" sends null; with m still 3.0, the field shows "3.0".
                TextField(
                    modifier = Modifier.height(rowHeight).dashes(shape = AutoCircularDashedShape(),),
                    label = null,
                    value = if (mText.toDoubleOrNull() == line.m) mText else line.m?.toString().orEmpty(),
                    onValueChange = {
                        mText = it
                        onMChange(it.toDoubleOrNull())
                    },
                    shape = RectangleShape,
                    enabled = enabled,
                    placeholder = null,
                    isError = isErrorLeft,
                    textStyle = centerText
                )
            }
            item { // Barrel/Tapered Ratio M1
                // M₁ uses the same raw-text state and display rule as M, reporting through
                // onM1Change.
                var m1Text by remember { mutableStateOf(line.m1?.toString().orEmpty()) }
                TextField(
                    modifier = Modifier.height(rowHeight).dashes(shape = AutoCircularDashedShape(),),
                    label = null,
                    value = if (m1Text.toDoubleOrNull() == line.m1) m1Text else line.m1?.toString().orEmpty(),
                    onValueChange = {
                        m1Text = it
                        onM1Change(it.toDoubleOrNull())
                    },
                    shape = RectangleShape,
                    enabled = enabled,
                    placeholder = null,
                    isError = isErrorRight,
                    textStyle = centerText
                )
            }
            item { // Delta MB value
                // The delta cell only displays: it is read-only and its change handler ignores
                // input. It is the only cell whose dashes modifier also receives the enabled flag.
                TextField(
                    modifier = Modifier
                        .height(rowHeight)
                        .dashes(shape = AutoCircularDashedShape(),
                            enabled = enabled,),
                    label = null,
                    value = deltaMB,
                    onValueChange = {},
                    shape = RectangleShape,
                    readOnly = true,
                    enabled = enabled,
                    textStyle = centerText,
                    isError = isErrorCalculatedValue
                )
            }
        },
    )
}
