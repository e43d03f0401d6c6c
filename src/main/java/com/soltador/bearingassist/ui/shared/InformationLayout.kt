/*
 * Renders a centered information card: an icon, a one-line title, a centered description, an
 * optional bullet list and up to two action buttons side by side. All content comes straight from
 * the parameters, and the function keeps no state of its own. Each button is drawn only when both
 * its callback and its label are given, so callers can show zero, one or two actions.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.sky
import unnamed.BulletList

@Composable
fun InformationLayout(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    description: String,
    actionLabel: String? = null,
    actionTestId: String? = null,
    action: (() -> Unit)? = null,
    actionSecondaryLabel: String? = null,
    actionSecondaryTestId: String? = null,
    actionSecondary: (() -> Unit)? = null,
    paragraphs: List<Int>? = null,
    href: Int? = null
) {
    CardLayout(modifier = modifier) {
        // The column centers every child horizontally and puts the same half-spacing gap between
        // consecutive children.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = dimensionResource(R.dimen.spacing_small),
                vertical = dimensionResource(R.dimen.spacing_extra_large)
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half))
        ) {
            Icon(
                icon,
                "Error Icon",
                Modifier.size(dimensionResource(R.dimen.icon_size_large)),
                tint = sky
            )
            // With soft wrap off and a single line, a long title is cut with an ellipsis, so the
            // title row never grows taller.
            Text(
                title,
                color = black,
                style = MaterialTheme.typography.titleLarge,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                description,
                color = black,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            // isNullOrEmpty covers both null and an empty list, so BulletList never gets an empty
            // list, and href has no effect without paragraphs.
            if (!paragraphs.isNullOrEmpty()) {
                BulletList(listItems = paragraphs, href = href)
            }

            // IntrinsicSize.Max sizes the row to its tallest child, so fillMaxHeight on each
            // button makes both match: if one label wraps to two lines, the other button grows
            // too.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_half)),
                verticalAlignment = Alignment.Top
            ) {
                // A label without a callback, or a callback without a label, shows no button.
                if (action != null && actionLabel != null) {
                    // weight(1f) shares the row width equally, so two buttons each get half and a
                    // single button gets the full width. The top padding adds a gap above the
                    // buttons on top of the column's spacing.
                    BAButton(
                        Modifier
                            .padding(top = dimensionResource(R.dimen.spacing_normal))
                            .weight(1f)
                            .fillMaxHeight()
                            .semantics {
                                // The test id is placed in the semantics tree as the button's
                                // content description.
                                contentDescription = actionTestId ?: ""
                            },
                        label = actionLabel,
                        onClick = action
                    )
                }

                // This check does not depend on the primary button, so a secondary action alone
                // takes the whole row.
                if (actionSecondary != null && actionSecondaryLabel != null) {
                    BAButton(
                        Modifier
                            .padding(top = dimensionResource(R.dimen.spacing_normal))
                            .weight(1f)
                            .fillMaxHeight()
                            .semantics {
                                // The secondary test id is placed in the semantics tree in the
                                // same way.
                                contentDescription = actionSecondaryTestId ?: ""
                            },
                        label = actionSecondaryLabel,
                        onClick = actionSecondary
                    )
                }
            }

        }
    }

}
