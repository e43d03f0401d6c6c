/*
 * Renders an editable notes field: a Material 3 outlined text field placed inside CardLayout under
 * the given label. The caller owns the text, because the field shows input as given and passes
 * each edit to onInputChange, so typed characters only appear once the caller passes the new value
 * back in as input.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.greyBase
import com.soltador.bearingassist.ui.theme.greyDarkest
import com.soltador.bearingassist.ui.theme.greyLightest
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.white

/**
 * With enabled false the field is both disabled and read-only, and its text switches to
 * greyDarkest on a greyLightest background. A null placeholder removes the hint slot entirely.
 */
@Composable
fun NotesItem(
    modifier: Modifier = Modifier,
    label: String? = null,
    input: String,
    enabled: Boolean = true,
    onInputChange: (String) -> Unit,
    textFieldModifier: Modifier = Modifier,
    placeholder: String? = stringResource(R.string.create_report_notes_section_title)
) = CardLayout(modifier = modifier, label = label, null, null, null, true) {

    // The height range runs from the standard minimum to unbounded, so the box grows with
    // multi-line notes. The keyboard starts each sentence with a capital letter.
    OutlinedTextField(
        value = input,
        onValueChange = onInputChange,
        modifier = textFieldModifier
            .fillMaxWidth()
            .heightIn(OutlinedTextFieldDefaults.MinHeight, Dp.Infinity),
        enabled = enabled,
        readOnly = !enabled,
        textStyle = MaterialTheme.typography.labelLarge.copy(
            color = if (enabled) SKFBlack else greyDarkest
        ),
        // The hint is only drawn while the field is editable.
        placeholder = placeholder?.let { { if (enabled) Hint(text = it, textAlign = TextAlign.Start) } },
        shape = MaterialTheme.shapes.large,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = white,
            unfocusedContainerColor = white,
            disabledContainerColor = greyLightest,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = greyBase,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
        )
    )
}
