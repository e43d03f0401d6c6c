/*
 * Draws a vertical list of labelled radio options as one selectable group and reports taps by
 * option index through onOptionSelected. The caller owns the selection and passes it back as
 * selectedOption. When the group is disabled, only the selected option is shown, marked as chosen.
 * Optional dividers go between rows, and optional custom content goes below the last visible
 * option while that option is selected.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.util.conditional

@Composable
fun BARadioGroup(
    modifier: Modifier = Modifier,
    radioModifier: Modifier? = null,
    radioOptions: List<String>,
    selectedOption: Int? = null,
    textColor: Color = SKFBlack,
    showDividers: Boolean = false,
    enabled: Boolean = true,
    customValue: (@Composable () -> Unit)? = null,
    onOptionSelected: (Int) -> Unit,
) {
    // The filter works on indexes in radioOptions. With options [A, B, C] and selectedOption 1,
    // disabled gives [B] and enabled keeps all three. Disabled with a null selection shows
    // nothing.
    val applicableRadioOptions =
        radioOptions.filterIndexed { index, _ -> enabled || index == selectedOption }
    Column(
        modifier = modifier.composed { Modifier.selectableGroup() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When the group is enabled, the list is unfiltered, so index matches the position in
        // radioOptions that selectedOption and onOptionSelected use.
        applicableRadioOptions.forEachIndexed { index, option ->
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (index == selectedOption),
                        onClick = { onOptionSelected(index) },
                        enabled = enabled,
                        role = Role.RadioButton,
                    )
                    .padding(vertical = dimensionResource(R.dimen.spacing_small))
                    .conditional(radioModifier == null) {
                        // The default horizontal padding applies only when no radioModifier is
                        // given. A given radioModifier replaces it and is added after the vertical
                        // padding.
                        composed { padding(horizontal = dimensionResource(R.dimen.spacing_normal)) }
                    }
                    .conditional(radioModifier != null) {
                        then(radioModifier!!)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the Row's selectable handles taps. A disabled group always
                // shows its single remaining button as selected.
                RadioButton(
                    selected = !enabled || (index == selectedOption),
                    onClick = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.icon_size_medium))
                        .testTag("rb_text")
                        .semantics { contentDescription = "content_description_rb_$option" },
                )
                Text(
                    text = option,
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.spacing_normal)),
                    color = textColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // indexOf returns the first equal string, so duplicate labels map to the earliest of
            // them.
            if (customValue != null && index == applicableRadioOptions.size - 1) {
                // The custom content is shown below the last option when that option is selected.
                val indexInOriginalOptions =
                    radioOptions.indexOf(applicableRadioOptions[index])
                if (selectedOption != null && indexInOriginalOptions == selectedOption) {
                    customValue()
                }
            }
            // Dividers go only between rows, so none follows the last row or the custom content.
            if (showDividers && index < applicableRadioOptions.size - 1) {
                HorizontalDivider()
            }
        }
    }
}
