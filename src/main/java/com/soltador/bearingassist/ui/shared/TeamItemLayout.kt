/*
 * Renders one row of a team list: a filled circle badge, then the title and description, an
 * optional trailing marker and an optional divider below the text. The badge shows a group icon
 * for TEAM rows and two letters taken from the title for every other type. The trailing marker
 * depends on mode and selected, but only when a click handler is supplied. The same handler also
 * decides whether the row responds to taps at all.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.manage_teams.teams_list.TeamListMode
import com.soltador.bearingassist.ui.theme.grayExtraLighter
import com.soltador.bearingassist.ui.theme.grayLight
import com.soltador.bearingassist.ui.theme.white
import java.util.Locale

/**
 * With the defaults, the row is an unselected navigation row with no handler. teamItemLayoutType
 * and shouldHaveDivider have no default, so every caller must pass them.
 */
@Composable
fun TeamItemLayout(
    title: String,
    description: String,
    mode: TeamListMode = TeamListMode.NAVIGATE,
    selected: Boolean = false,
    teamItemLayoutType: TeamItemLayoutType,
    shouldHaveDivider: Boolean,
    onItemClicked: (() -> Unit)? = null,
) {
    // First and last letter of the word initials, upper-cased
    val getInitialsFromName: (String) -> String = {
        val firstLetters = it.split(' ')
            .mapNotNull { name -> name.firstOrNull()?.toString() }
            .joinToString("")
        "${firstLetters.uppercase(Locale.ROOT).take(1)}${
            firstLetters.uppercase(
                Locale.ROOT
            ).takeLast(1)
        }"
    }

    // The row's padding is top and horizontal only. The bottom gap comes from the inner text row's
    // padding, so the divider sits on the row's lower edge.
    Row(
        modifier = Modifier
            .clickable(enabled = onItemClicked != null) {
                // The clickable is disabled when the handler is null, so this lambda only runs
                // when a handler exists.
                onItemClicked?.invoke()
            }
            .padding(top = dimensionResource(R.dimen.spacing_small))
            .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background is applied before the padding, so the padding falls inside the circle and
        // the icon or letters sit inset within it.
        Box(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                )
                .padding(dimensionResource(R.dimen.spacing_half)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Any type other than TEAM falls to the initials branch.
            when (teamItemLayoutType) {
                TeamItemLayoutType.TEAM -> {
                    Icon(
                        modifier = Modifier,
                        imageVector = Icons.Filled.Groups,
                        contentDescription = "team_icon",
                        tint = white,
                    )
                }

                else -> {
                    // A title with no non-space character shows no initials. Runs of spaces give
                    // empty pieces, which are skipped. "line team alpha" becomes "lta", which
                    // gives "LA". A single word such as "Pumps" gives "PP".
                    Text(
                        text = getInitialsFromName(title),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.icon_size_medium)),
                        style = MaterialTheme.typography.bodyLarge.copy(color = white),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // The divider lives inside this column rather than the outer row. It therefore starts
        // after the badge and its start padding instead of spanning the full width.
        Column(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacing_normal)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.padding(bottom = dimensionResource(R.dimen.spacing_small)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_normal)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.displayMedium,
                    )
                    Text(
                        text = description,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The weighted spacer takes the leftover width and pushes the trailing icon to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                // The trailing slot depends on the click handler, not on the mode. A SELECT row
                // that is marked selected but has no handler shows no check mark.
                if (onItemClicked != null) {
                    when (mode) {
                        TeamListMode.NAVIGATE -> {
                            Icon(
                                imageVector = Icons.Filled.ChevronRight,
                                contentDescription = "team_chevron",
                                tint = grayLight,
                            )
                        }

                        // An unselected SELECT row leaves the slot empty. The selected flag has no
                        // effect in NAVIGATE mode, which always shows the chevron.
                        TeamListMode.SELECT -> {
                            if (selected) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = "team_selected",
                                    tint = MaterialTheme.colorScheme.primary,
                                )
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
            // The divider is drawn under the title and description, after the row's bottom
            // padding.
            if (shouldHaveDivider) {
                HorizontalDivider(
                    color = grayExtraLighter
                )
            }
        }
    }
}
