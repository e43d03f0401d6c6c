/*
 * Draws one report search hit as a tappable card row, with a report icon at the start, a column of
 * four single-line texts in the middle and a chevron at the end. Tapping anywhere in the row
 * passes the report's id to the caller's onClick handler rather than navigating itself. Each text
 * is cut to one line with an ellipsis, so every card has the same height whatever the data.
 */
package com.soltador.bearingassist.ui.reports.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.ReportHit
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.GreyDarkest
import com.soltador.bearingassist.util.local
import com.soltador.bearingassist.util.localized

@Composable
fun ReportItem(modifier: Modifier = Modifier, report: ReportHit, onClick: (String) -> Unit) {
    // The context is read here because localized needs it for date formatting, and it cannot be
    // read inside the non-composable expression below.
    val context = LocalContext.current

    CardLayout(modifier = modifier) {
        // clickable is applied before padding, so the padded area also responds to taps, not only
        // the content.
        Row(
            modifier = Modifier
                .clickable { onClick(report.id) }
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_normal),
                    vertical = dimensionResource(R.dimen.spacing_small)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description and is skipped by screen
            // readers.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_report),
                contentDescription = null,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_quarter)),
                tint = MaterialTheme.colorScheme.primary
            )
            // weight(1f) gives the column all width the two icons leave, so the chevron stays at
            // the end and long texts are ellipsized instead of pushing it out.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_half)
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = report.reportTitle.ifEmpty{
                        stringResource(R.string.mounting_journal_report_no_title)
                    },
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.spacing_minuscule)
                    ),
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = stringResource(
                        R.string.report_team,
                        report.teamName
                    ),
                    color = GreyDarkest,
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The modified date goes through local, then toLocalDate keeps just the calendar
                // date without the time, which is then formatted for the context.
                Text(
                    text = stringResource(
                        R.string.report_details_last_modified_date,
                        report.modifiedDate.local.toLocalDate().localized(context)
                    ),
                    color = GreyDarkest,
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = stringResource(
                        R.string.report_created_by,
                        report.userName
                    ),
                    color = GreyDarkest,
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Color.Unspecified applies no tint, so the chevron is drawn in the colors defined in
            // its own drawable.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
