/*
 * Lays out two equal-width buttons at the bottom of the filter panel. The outlined button wipes
 * both the applied and the locally edited filters. The filled button packs the four current field
 * strings into a BearingFilterParams and passes it to setBearingFilters. Both write the shared
 * toggle flag: true after clearing and false after applying.
 */
package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.bearings.filters.dto.BearingFilterParams
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.shared.BAOutlinedButton
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.white

@Composable
fun FiltersBottomBar(
    clearFilters: () -> Unit,
    clearLocalFilters: () -> Unit,
    toggle: MutableState<Boolean>,
    setBearingFilters: (BearingFilterParams) -> Unit,
    innerDiameter: String,
    outerDiameter: String,
    depth: String,
    bearingType: String
) {
    // The background is set first so it spans the vertical padding, and the horizontal padding
    // sits inside the full width.
    Row(
        modifier = Modifier
            .background(color = white)
            .padding(vertical = dimensionResource(id = R.dimen.spacing_extra_large))
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.spacing_half)
        ),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons splits the row evenly once the spacedBy gap is taken out.
        BAOutlinedButton(
            modifier = Modifier
                .weight(1f)
                .height(height = dimensionResource(id = R.dimen.filters_button_height)),
            label = stringResource(R.string.bearings_filter_button_clear)
        ) {
            // The applied filters and the locally edited ones are cleared by separate callbacks.
            // Toggle becomes true here, the opposite of what the show button writes.
            clearFilters()
            clearLocalFilters()
            toggle.value = true
        }

        BAButton(
            modifier = Modifier
                .weight(1f)
                .height(height = dimensionResource(id = R.dimen.filters_button_height)),
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = SKFBlue
            ),
            textStyle = MaterialTheme.typography.titleMedium,
            label = stringResource(R.string.reports_filters_action_show),
            onClick = {
                setBearingFilters(
                    BearingFilterParams(
                        innerDiameter = innerDiameter,
                        outerDiameter = outerDiameter,
                        depth = depth,
                        bearingType = bearingType
                    )
                )
                toggle.value = false
            }
        )
    }
}
