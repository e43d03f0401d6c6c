/*
 * Shows tappable instruction categories for the mounting and dismounting screens. Each row logs an
 * analytics event and opens InstructionsStepsActivity with one list from an InstructionsResponse.
 * MountingInstructions builds three rows (preReq, steps, postReq) and DismountingInstructions
 * builds two (preReq, steps). Both use InstructionRow, which only draws an icon, a one-line label
 * and a chevron, and forwards the click. The capitalized label shown in a row is also the text
 * passed to newIntent with that row's list.
 */
package com.soltador.bearingassist.ui.new_mounting.dis_mounting.layouts

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.api.InstructionsResponse
import com.soltador.bearingassist.scene.instructions.additionalInstructions.InstructionsStepsActivity
import com.soltador.bearingassist.ui.theme.SKFBlue
import com.soltador.bearingassist.ui.theme.white
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.textCapSentences

@Composable
fun MountingInstructions(
    modifier: Modifier = Modifier,
    instructions: InstructionsResponse
) {
    // Labels are read from string resources during composition and then run through
    // textCapSentences, so the row text and the text sent to the activity come from the same
    // value.
    val preparations = stringResource(R.string.mounting_instructions_category_preparations)
    val procedures = stringResource(R.string.mounting_instructions_category_procedure)
    val recommendations = stringResource(R.string.mounting_instructions_category_recommendations)

    val preparationsTextCap = preparations.textCapSentences()
    val proceduresTextCap = procedures.textCapSentences()
    val recommendationsTextCap = recommendations.textCapSentences()

    // The context is captured here because the click lambdas run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_quarter))
    ) {
        InstructionRow(
            iconId = R.drawable.ic_mounting_preparations,
            text = preparationsTextCap
        ) {
            // The page parameter is MOUNT here. DismountingInstructions logs the same event names
            // with DISMOUNT, so this parameter is what tells the two screens apart in analytics.
            Firebase.analytics.logEvent("report_preparations_shown") {
                param("page", Constants.Companion.Params.Page.MOUNT.value)
            }
            // orEmpty turns a null preReq into an empty list, so newIntent always receives an
            // ArrayList, possibly with zero items, and never null.
            context.startActivity(
                InstructionsStepsActivity.newIntent(
                    context,
                    preparationsTextCap,
                    ArrayList(instructions.preReq.orEmpty())
                )
            )
        }
        InstructionRow(
            iconId = R.drawable.ic_mounting_procedures,
            text = proceduresTextCap
        ) {
            Firebase.analytics.logEvent("report_procedures_shown") {
                param("page", Constants.Companion.Params.Page.MOUNT.value)
            }
            context.startActivity(
                InstructionsStepsActivity.newIntent(
                    context,
                    proceduresTextCap,
                    ArrayList(instructions.steps.orEmpty())
                )
            )
        }
        // Only the mounting screen has this third category, which is fed from postReq.
        InstructionRow(
            iconId = R.drawable.ic_additional_recommendations,
            text = recommendationsTextCap
        ) {
            Firebase.analytics.logEvent("report_additional_recommendations_shown") {
                param("page", Constants.Companion.Params.Page.MOUNT.value)
            }
            context.startActivity(
                InstructionsStepsActivity.newIntent(
                    context,
                    recommendationsTextCap,
                    ArrayList(instructions.postReq.orEmpty())
                )
            )
        }
    }
}

@Composable
fun DismountingInstructions(
    modifier: Modifier = Modifier,
    instructions: InstructionsResponse
) {
    // The dismounting screen reads its own string resources for the labels but reuses the mounting
    // icons.
    val preparations = stringResource(R.string.instructions_dismounting_preperations)
    val procedures = stringResource(R.string.instructions_dismounting_procedures)

    val preparationsTextCap = preparations.textCapSentences()
    val proceduresTextCap = procedures.textCapSentences()

    val context = LocalContext.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_quarter))
    ) {
        InstructionRow(
            iconId = R.drawable.ic_mounting_preparations,
            text = preparationsTextCap
        ) {
            // The event name is identical to the mounting preparations row; only the DISMOUNT page
            // value differs.
            Firebase.analytics.logEvent("report_preparations_shown") {
                param("page", Constants.Companion.Params.Page.DISMOUNT.value)
            }
            context.startActivity(
                InstructionsStepsActivity.newIntent(
                    context,
                    preparationsTextCap,
                    ArrayList(instructions.preReq.orEmpty())
                )
            )
        }
        InstructionRow(
            iconId = R.drawable.ic_mounting_procedures,
            text = proceduresTextCap
        ) {
            Firebase.analytics.logEvent("report_procedures_shown") {
                param("page", Constants.Companion.Params.Page.DISMOUNT.value)
            }
            context.startActivity(
                InstructionsStepsActivity.newIntent(
                    context,
                    proceduresTextCap,
                    ArrayList(instructions.steps.orEmpty())
                )
            )
        }
    }
}

/**
 * Row layout for one category; it holds no state and leaves all behaviour to the caller's
 * onRowClicked. The modifier order matters. The rounded white background is applied before
 * clickable, so the ripple is drawn over it. Padding comes after clickable, so the padded area is
 * part of the touch target.
 */
@Composable
fun InstructionRow(
    iconId: Int,
    text: String,
    onRowClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(white, MaterialTheme.shapes.medium)
            .clickable(onClick = onRowClicked)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_small),
                vertical = dimensionResource(R.dimen.spacing_normal)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is also used as the icon's content description, so accessibility services
        // announce the category name for the icon.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = text,
            Modifier
                .padding(end = dimensionResource(R.dimen.spacing_small))
                .size(dimensionResource(R.dimen.icon_size_medium)),
            tint = SKFBlue,
        )
        // weight(1f) gives the label all width left over by the two icons, which keeps the chevron
        // at the end. Long labels are cut to one line with an ellipsis instead of wrapping.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.spacing_quarter))
                .weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Color.Unspecified disables tinting, so the chevron keeps the colors defined in its
        // vector drawable, unlike the SKFBlue-tinted leading icon.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
            contentDescription = "chevron_right",
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size_medium)),
            tint = Color.Unspecified
        )
    }
}
