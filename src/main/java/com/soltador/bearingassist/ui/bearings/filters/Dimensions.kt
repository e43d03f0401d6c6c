/*
 * Renders the dimensions filter section: a header with the length unit and a tab switch, a picture
 * that clears focus when tapped, and three inputs labelled d, D and B. All values and setters are
 * hoisted to the caller, so this composable keeps no state of its own. The type decides whether
 * the fixed or the interval set of values is shown. Only the shown set is read or written here, so
 * the other set's values are left untouched.
 */
package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.model.view.DimensionsType
import com.soltador.bearingassist.ui.theme.Night

/**
 * Both the interval and fixed value/setter sets are always required, even though only one set is
 * displayed at a time. The manager parameter is only used for tap-to-clear-focus. setFocusManager
 * is forwarded unchanged to every field.
 */
@Composable
fun Dimensions(
    type: DimensionsType?,
    unitStorage: UnitStorage,
    setFocusManager: (FocusManager) -> Unit,
    intervalInnerDiameter: String,
    intervalOuterDiameter: String,
    intervalDepth: String,
    setIntervalInnerDiameter: (String) -> Unit,
    setIntervalOuterDiameter: (String) -> Unit,
    setIntervalDepth: (String) -> Unit,
    fixedInnerDiameter: String,
    fixedOuterDiameter: String,
    fixedDepth: String,
    setFixedInnerDiameter: (String) -> Unit,
    setFixedOuterDiameter: (String) -> Unit,
    setFixedDepth: (String) -> Unit,
    onChangeTab: (Int) -> Unit,
    manager: FocusManager?
) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Builds the title as the dimensions string followed by the unit abbreviation in
            // brackets. For example, an abbreviation of "mm" appends " [mm]".
            Text(
                text = stringResource(R.string.dimensions) + " [" + unitStorage.lengthAbbreviation + "]",
                color = Night,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            // The weighted spacer takes up the leftover width, which pushes the tabs to the right
            // end of the header row.
            Spacer(Modifier.weight(1f))
            // A null type is shown as INTERVAL on the tabs. This matches the field branch below,
            // which also shows interval inputs for null, so tabs and fields never disagree.
            DimensionTabs(onChangeTab, type ?: DimensionsType.INTERVAL)
        }

        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_extra_large)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.img_placeholder_dimensions),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // Tapping the picture drops focus from any input, which typically hides the
                    // keyboard. If manager is null, the tap does nothing.
                    manager?.clearFocus()
                }
            )
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing_extra_extra_large)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only FIXED selects the fixed inputs. Both INTERVAL and null fall through to the
                // interval inputs.
                if (type == DimensionsType.FIXED) {
                    // Each call pairs a label with its own setter and value. Mixing pairs, such as
                    // giving "d" the outer diameter setter, would write into the wrong piece of
                    // caller state.
                    FixedDimensionField(
                        "d",
                        setFixedInnerDiameter,
                        fixedInnerDiameter,
                        unitStorage,
                        setFocusManager
                    )
                    FixedDimensionField(
                        "D",
                        setFixedOuterDiameter,
                        fixedOuterDiameter,
                        unitStorage,
                        setFocusManager,
                    )
                    FixedDimensionField("B", setFixedDepth, fixedDepth, unitStorage, setFocusManager)
                } else {
                    // The interval inputs use the same d, D, B order and labels as the fixed ones,
                    // so switching tabs keeps the layout stable.
                    IntervalDimensionField(
                        "d",
                        setIntervalInnerDiameter,
                        intervalInnerDiameter,
                        unitStorage,
                        setFocusManager
                    )
                    IntervalDimensionField(
                        "D",
                        setIntervalOuterDiameter,
                        intervalOuterDiameter,
                        unitStorage,
                        setFocusManager
                    )
                    IntervalDimensionField(
                        "B",
                        setIntervalDepth,
                        intervalDepth,
                        unitStorage,
                        setFocusManager,
                    )
                }
            }
        }
    }
}
