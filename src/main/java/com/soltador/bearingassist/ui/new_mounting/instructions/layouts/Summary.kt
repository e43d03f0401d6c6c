/*
 * Renders a summary card for the current mounting report. SummaryLayout reads the data model from
 * LocalMountingComposition, collects its state and turns report header fields into nullable
 * display strings. Each of the five label–value rows goes through SummaryItem, which draws an icon
 * and the label, adds the value below only when it is non-null, and ends with a divider. The two
 * footer lines go through SummaryFooterItem, which formats a label resource with the value or the
 * not_available string. A new state emission recomposes the card, so it follows the model as it
 * changes.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.layouts

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.main.LocalMountingComposition
import com.soltador.bearingassist.ui.shared.CardLayout
import com.soltador.bearingassist.ui.theme.GreyDarkest
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.util.detailed
import com.soltador.bearingassist.util.localized

/** Summary of the main information for a report. */
@Composable
fun SummaryLayout(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val dataModel = LocalMountingComposition.current.dataModel
    // Collection is tied to the composition's lifecycle, and the by delegate reads the latest
    // emitted state on each access.
    val state by dataModel.collectAsStateWithLifecycle()

    // takeIf maps blank text to null, so an empty or whitespace-only company name leaves that row
    // with just its label.
    val companyName = state.information.reportHeader.writtenBy.company.name.takeIf { it.isNotBlank() }
    // A missing asset gives null; otherwise for example assetId A12 and description Pump become
    // "A12 - Pump". Unlike the other fields, an empty description is not filtered and yields "A12
    // - ".
    val asset = state.asset?.let { "${it.assetId} - ${it.description}" }
    val location = state.information.reportHeader.location.takeIf { it.isNotBlank() }
    val workOrderId = state.information.reportHeader.workOrderId.takeIf { it.isNotBlank() }
    val mountingDate = state.information.reportHeader.mountingDate.localized(context)
    val modifiedBy = state.modifiedBy
    // A null modified date stays null through the safe call, and the footer then shows its
    // fallback text.
    val modifiedDate = state.modifiedDate?.detailed

    CardLayout(modifier = modifier, label = stringResource(R.string.summary)) {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_small),
                bottom = dimensionResource(R.dimen.spacing_small)
            )
        ) {
            SummaryItem(stringResource(R.string.register_company), companyName)
            SummaryItem(stringResource(R.string.create_report_asset_label), asset)
            SummaryItem(stringResource(R.string.create_report_location_label), location)
            SummaryItem(stringResource(R.string.create_report_work_order_label), workOrderId)
            SummaryItem(stringResource(R.string.create_report_mounting_date_label), mountingDate)
            Column(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_small)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_very_tiny)),
            ) {
                SummaryFooterItem(R.string.report_details_last_modified_date, modifiedDate)
                SummaryFooterItem(R.string.modified_by, modifiedBy)
            }
        }
    }
}

/** Item displaying a label-value pair information. */
@Composable
fun SummaryItem(label: String, value: String? = null) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_small)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_quarter)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description keeps the icon out of accessibility output. The negative
        // offset lifts it by spacing_quarter against the centred text, and every row shows the
        // same ic_people icon.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_people),
            contentDescription = null,
            modifier = Modifier.offset(y = -dimensionResource(R.dimen.spacing_quarter)),
            tint = MaterialTheme.colorScheme.primary
        )
        // Weight 1 gives the text column all row width left after the icon, which is what lets
        // single-line text ellipsize instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            // The fixed height with centred arrangement keeps every row the same height, whether
            // it shows the label alone or the label with its value.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.line_height_extreme))
                    .padding(
                        start = dimensionResource(R.dimen.spacing_half),
                        end = dimensionResource(R.dimen.spacing_small)
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = label,
                    color = SKFBlack,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
                // The value line is emitted only for non-null input, so blank fields filtered to
                // null show no second line.
                value?.let {
                    Text(
                        text = value,
                        color = SKFBlack,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Medium),
                    )
                }
            }
            // Placed inside the weighted column, the divider spans only the text area and not the
            // icon.
            HorizontalDivider(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_small))
            )
        }
    }
}

/** Custom label with placeholder value if absent. */
@Composable
fun SummaryFooterItem(@StringRes labelResId: Int, value: String? = null) {
    // The label resource is used as a format string with one argument; when value is null, the
    // not_available string is substituted as that argument.
    Text(
        text = stringResource(labelResId, value ?: stringResource(R.string.not_available)),
        color = GreyDarkest,
        style = MaterialTheme.typography.labelMedium
    )
}
