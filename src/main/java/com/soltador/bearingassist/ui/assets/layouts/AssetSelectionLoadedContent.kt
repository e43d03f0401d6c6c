/*
 * Renders the loaded teams as a vertically scrolling column, with one section per team that has an
 * id, listing that team's assets or an empty-team message. The scroll state comes from
 * rememberFocusableScrollState. onSelect is passed unchanged to every asset row, so a null value
 * reaches each item as is.
 */
package com.soltador.bearingassist.ui.assets.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.TeamAssets
import com.soltador.bearingassist.ui.assets.AssetSelectionArgs
import com.soltador.bearingassist.ui.shared.rememberFocusableScrollState

@Composable
fun AssetSelectionLoadedContent(
    teams: List<TeamAssets>,
    onSelect: ((AssetSelectionArgs) -> Unit)?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .verticalScroll(rememberFocusableScrollState())
                .padding(bottom = dimensionResource(id = R.dimen.spacing_large)),
    ) {
        // Sections keep the order of teams, and an empty list leaves only the padded, empty
        // column.
        teams.forEach { team ->
            val teamId = team.teamId
            // Teams without an id are not shown
            if (teamId != null) {
                AssetSectionLayout(
                    teamName = team.teamName,
                ) {
                    if (team.assets.isNotEmpty()) {
                        // teamId is the smart-cast non-null local, so every item in this section
                        // receives the same id.
                        team.assets.forEach { asset ->
                            AssetItemLayout(
                                asset = asset,
                                teamId = teamId,
                                onSelect = onSelect,
                            )
                        }
                    } else {
                        // A team with an id but no assets still gets its section header, shown
                        // with this message, unlike teams without an id, which are skipped
                        // entirely.
                        EmptyTeamLayout()
                    }
                }
            }
        }
    }
}
