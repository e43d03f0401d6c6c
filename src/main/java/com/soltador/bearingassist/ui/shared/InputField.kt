/*
 * Draws a single text input: a BasicTextField wrapped in the Material 3 TextField decoration, with
 * transparent container and indicator colors so only the label, placeholder and text show. Focus
 * is tracked in local state and fed back into the label's style. An optional validator switches in
 * an error text style when it rejects the current input. The field keeps no text of its own: each
 * edit goes to onInputChange, and the caller must pass the new text back as input. A divider
 * follows unless lastElement is true.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.GreyDark
import com.soltador.bearingassist.ui.theme.GreyDarker
import com.soltador.bearingassist.ui.theme.GreyDarkest
import com.soltador.bearingassist.ui.theme.GrayLightToMedium
import com.soltador.bearingassist.ui.theme.SKFBlack

@Composable
fun InputField(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    label: String? = null,
    customLabel: @Composable (() -> Unit)? = null,
    input: String,
    lastElement: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    noPadding: Boolean = false,
    errorValidationStyle: TextStyle? = null,
    errorValidation: ((String) -> Boolean)? = null,
    onInputChange: (String) -> Unit,
    noPaddingBasicTextField: Boolean = false,
    readonly: Boolean = false,
) {
    // Written by onFocusChanged on the text field and read by the label's style, so gaining or
    // losing focus recomposes the label.
    var isFocused by remember { mutableStateOf(false) }
    // One source is shared by BasicTextField and DecorationBox, so the decoration reacts to the
    // field's own focus and press interactions.
    val interactionSource = remember { MutableInteractionSource() }

    // Stays null when label is null, so no label slot is drawn unless customLabel supplies one.
    val labelContent: @Composable (() -> Unit)? = label?.let {
        {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_very_tiny)),
                style = MaterialTheme.typography.run {
                    // The smaller labelMedium is used once there is text, focus or a disabled
                    // field; otherwise bodyMedium is used. For example, an enabled, unfocused
                    // field with input "" uses bodyMedium, and typing "a" switches it to
                    // labelMedium.
                    if (input.isNotEmpty() || isFocused || !enabled) labelMedium else bodyMedium
                }.copy(
                    color = if (enabled) SKFBlack else GreyDarker,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }

    // When both are given, customLabel takes precedence over label.
    val finalLabel: @Composable (() -> Unit)? = customLabel ?: labelContent

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val finalTextStyle =
            MaterialTheme.typography.bodyLarge.copy(color = if (enabled) GreyDarkest else GreyDark)
                .let {
                    // The error style applies only when both errorValidation and
                    // errorValidationStyle are set and the validator returns false for input.
                    // textStyle is merged first, so the error style overrides it. For example,
                    // with a validator { it.length <= 5 }, input "123456" gets the error style and
                    // "12345" does not.
                    if (errorValidation == null || errorValidationStyle == null || errorValidation(
                            input
                        )
                    ) it.merge(textStyle)
                    else it.merge(textStyle).merge(errorValidationStyle)
                }
        // Transparent container and indicator colors remove the filled background and underline.
        val textFieldColors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
        // A disabled field with blank input shows "-". That dash is also the value given to the
        // decoration, so the decoration treats the field as non-empty. An enabled field shows
        // input unchanged.
        val fontPlaceholder = if (!enabled && input.isBlank()) "-" else input
        // readOnly is true whenever the field is disabled, even if readonly is false.
        BasicTextField(
            value = fontPlaceholder,
            onValueChange = onInputChange,
            modifier = textFieldModifier
                .composed {
                    // Built inside composed so dimensionResource can be read. The caller's
                    // textFieldModifier is applied before this chain.
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 0.dp,
                            vertical = dimensionResource(
                                id = if (noPaddingBasicTextField) R.dimen.spacing_none
                                else R.dimen.spacing_quarter
                            )
                        )
                        .onFocusChanged({ focusState ->
                            isFocused = focusState.isFocused
                        })
                        .border(width = 1.dp, color = Color.Transparent)
                },
            enabled = enabled,
            readOnly = !enabled || readonly,
            textStyle = finalTextStyle,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = keyboardType,
            ),
            singleLine = singleLine,
            cursorBrush = SolidColor(GrayLightToMedium),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = fontPlaceholder,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    label = finalLabel,
                    placeholder = placeholder,
                    shape = MaterialTheme.shapes.large,
                    colors = textFieldColors,
                    contentPadding = TextFieldDefaults.contentPaddingWithLabel(
                        start = if (noPadding) 0.dp else dimensionResource(id = R.dimen.spacing_normal),
                        top = if (noPadding) 0.dp else dimensionResource(id = R.dimen.spacing_tiny),
                        end = if (noPadding) 0.dp else dimensionResource(id = R.dimen.spacing_normal),
                        bottom = if (noPadding) 0.dp else dimensionResource(id = R.dimen.spacing_tiny),
                    ),
                )
            }
        )
        // Separates this field from the one below it; the last field in a group passes lastElement
        // = true to omit the divider.
        if (lastElement.not()) {
            BADivider()
        }
    }
}
