/*
 * Two composables for summarising a bearing position. HeaderSummaryCard draws a rounded dark card
 * whose header row shows a small label over the bold designation of the position's bearing,
 * optionally followed by an edit button. Any caller-supplied content is drawn below that row.
 * CalculationsRow lays out one left/right pair of texts across the full width and gives the whole
 * row a single content description.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.tbd.BearingPositionModel
import com.soltador.bearingassist.ui.shared.BAButton
import com.soltador.bearingassist.ui.theme.darkNight
import com.soltador.bearingassist.ui.theme.greyBase
import com.soltador.bearingassist.ui.theme.grayLight
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.ocean
import com.soltador.bearingassist.ui.theme.white

/**
 * Requires bearingPosition.bearing to be non-null, or the card throws while composing. When
 * isUserLoggedIn is false, the label shows a fixed string resource instead of the position's name.
 * The edit button appears only when shouldShowEditButton is true.
 */
@Composable
fun HeaderSummaryCard(
    modifier: Modifier = Modifier,
    bearingPosition: BearingPositionModel,
    isUserLoggedIn: Boolean = true,
    shouldShowEditButton: Boolean = false,
    editButtonCallback: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val bearing = bearingPosition.name
    // The !! throws NullPointerException for a position without a bearing; there is no fallback
    // text.
    val designation = bearingPosition.bearing!!.designation

    // The caller's modifier comes first, and the card's own sizing, clipping and background are
    // chained after it.
    Column(
        modifier =
            modifier.composed {
                // composed builds this chain inside composition, which lets it read
                // MaterialTheme.shapes. clip runs before background so the dark fill follows the
                // large-shape corners instead of a plain rectangle.
                Modifier
                    .fillMaxWidth()
                    .clip(shape = MaterialTheme.shapes.large)
                    .background(color = darkNight)
                    .wrapContentHeight(align = Alignment.CenterVertically)
            },
    ) {
        Column {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_normal),
                            vertical = dimensionResource(id = R.dimen.spacing_small),
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight with fill = false lets the text column shrink to its content but never
                // grow past the remaining width. A long name or designation is therefore
                // ellipsized on one line instead of pushing the edit button out of the row.
                Column(
                    modifier =
                        Modifier
                            .padding(end = dimensionResource(id = R.dimen.spacing_small))
                            .weight(weight = 1f, fill = false),
                ) {
                    Text(
                        text = if (isUserLoggedIn) bearing else stringResource(id = R.string.designationsearch_title),
                        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_quarter)),
                        color = greyBase,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )

                    Text(
                        text = designation,
                        color = white,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style =
                            MaterialTheme.typography.displayLarge.copy(
                                fontWeight = FontWeight.Bold,
                            ),
                    )
                }

                // With SpaceBetween, the text column stays at the start and the button is pushed
                // to the end.
                if (shouldShowEditButton) {
                    // The unnamed false sits in its declared position between named arguments, so
                    // it binds to whichever BAButton parameter follows textStyle.
                    BAButton(
                        modifier =
                            Modifier.defaultMinSize(
                                minWidth = dimensionResource(id = R.dimen.spacing_minuscule),
                                minHeight = dimensionResource(id = R.dimen.spacing_minuscule),
                            ),
                        buttonColors =
                            ButtonDefaults.buttonColors(
                                containerColor = night,
                                disabledContainerColor = grayLight,
                            ),
                        textStyle = MaterialTheme.typography.labelMedium,
                        false,
                        label = stringResource(id = R.string.edit),
                        onClick = { editButtonCallback?.invoke() },
                        shape = MaterialTheme.shapes.extraSmall,
                        contentPadding =
                            PaddingValues(
                                horizontal = dimensionResource(id = R.dimen.spacing_half),
                                vertical = dimensionResource(id = R.dimen.spacing_quarter),
                            ),
                        border =
                            BorderStroke(
                                width = dimensionResource(id = R.dimen.border_size_regular),
                                color = white,
                            ),
                        contentColor = white,
                        iconSize = dimensionResource(id = R.dimen.icon_size_tiny),
                        iconSpacing = dimensionResource(id = R.dimen.spacing_tiny),
                        leadingIcon = Icons.Filled.Edit,
                    )
                }
            }

            // Extra content goes inside the inner column but outside the padded Row, so it spans
            // the card width without the header's padding. When content is null, only the header
            // is drawn.
            content?.invoke()
        }
    }
}

/**
 * The caller's modifier is applied before the row's own fillMaxWidth and semantics. The
 * description is set on the row as a whole, one description for both texts.
 */
@Composable
fun CalculationsRow(
    newContentDescription: String,
    modifier: Modifier = Modifier,
    typeStyle: TextStyle,
    measurementStyle: TextStyle,
    left: String,
    right: String,
) {
    // Alignment.Bottom lines up the bottoms of the two texts, which can differ in height because
    // they use separate styles.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
        modifier =
            modifier.then(
                Modifier
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = newContentDescription
                    },
            ),
    ) {
        // Widths are split 0.7 to 0.3 whatever the text lengths. On a 300dp row the left text gets
        // 210dp and the right gets 90dp. Long values wrap within their share.
        Text(
            text = left,
            modifier = Modifier.weight(0.7f),
            textAlign = TextAlign.Start,
            style = typeStyle,
        )

        // TextAlign.End keeps the right-hand value flush against the row's end edge inside its 30%
        // slot.
        Text(
            text = right,
            modifier = Modifier.weight(0.3f),
            textAlign = TextAlign.End,
            style = measurementStyle,
        )
    }
}
