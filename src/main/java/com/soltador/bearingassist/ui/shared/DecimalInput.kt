/*
 * Provides a decimal text field that checks each edit against a digit-limited pattern before it
 * stores the edit and reports it to the caller. Edits flow from InputField into applyInputChanges.
 * That function records accepted text in lastTextValue, writes the normalized text to innerValue
 * and passes the value through returnTypedValue to the caller. After every composition a
 * SideEffect compares innerValue with the external input and falls back to lastTextValue when they
 * disagree, except for partial negative entries. beautifyOutput trims a trailing dot and can
 * reformat the number through a DecimalFormat pattern built from the digit limits.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType

import com.soltador.bearingassist.backend.unit.UnitStorageDataSource
import com.soltador.bearingassist.ui.theme.error
import com.soltador.bearingassist.util.Constants
import com.soltador.bearingassist.util.convertToDouble
import com.soltador.bearingassist.util.formatDouble

import java.math.BigDecimal
import java.text.DecimalFormat

@Composable
fun DecimalInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    customLabel: @Composable (() -> Unit)? = null,
    input: Any?,
    textStyle: TextStyle? = null,
    defaultValue: Any? = null,
    lastElement: Boolean = true,
    allowNegatives: Boolean = false,
    isLengthMeasurement: Boolean = true,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    noPadding: Boolean = false,
    errorValidationStyle: TextStyle? = TextStyle(
        color = error,
    ),
    errorValidation: ((Any?) -> Boolean)? = null,
    unitStorage: UnitStorageDataSource,
    onInputChange: ((Any?) -> Unit)? = null,
    noPaddingBasicTextField: Boolean = false,
    valueStateChanged: Boolean = false
) {

    val mDigitsBeforeDec: Int = unitStorage.getMaxDigitsBeforeDecimal()
    // Only length measurements take their fraction-digit limit from unit storage; other values use
    // a fixed constant.
    val mDigitsAfterDec: Int =
        if (isLengthMeasurement) unitStorage.getMaxDigitsAfterDecimal() else Constants.MAX_DIGITS_AFTER_DECIMAL_POINT_NON_MEASURE_METRIC
    var regex: Regex
    // The pattern accepts the empty string, or an integer part of one digit or of up to five
    // digits without a leading zero, plus an optional comma or dot with up to mDigitsAfterDec
    // digits. With a limit of 2, "12345.67" and "7." pass, while "05" and "1.234" fail. The
    // negative form also accepts a lone "-", but a separator needs a digit before it, so "-.5"
    // fails.
    if (allowNegatives) {
        regex = Regex(
            String.format(
                "^(?=\\s*$)|^-?([1-9]\\d{1,4}|\\d)?((?<=\\d)[,.]\\d{0,%d})?$",
                mDigitsAfterDec
            )
        )
    } else {
        regex = Regex(
            String.format(
                "^(?=\\s*$)|^([1-9]\\d{1,4}|\\d)([,.]\\d{0,%d})?$",
                mDigitsAfterDec
            )
        )
    }

    // Holds the text currently shown, starting from the input formatted to the fraction limit.
    val innerValue = remember {
        mutableStateOf<Any?>(
            input.formatDouble(
                mDigitsAfterDec,
            )
        )
    }
    // Last text that passed the regex, used as the restore point whenever the display drifts from
    // the input.
    val lastTextValue = remember { mutableStateOf(innerValue.value) }
    // Keeps the displayed text in line with the externally provided input
    SideEffect {
        // Null or Double inputs are compared as formatted numbers, and other types are compared as
        // raw text against lastTextValue.
        if (input == null || (input is Double)) {
            val formattedInput = beautifyOutput(
                digitsBeforeDecimal = mDigitsBeforeDec,
                digitsAfterDecimal = mDigitsAfterDec,
                value = input,
            )?.toString()
            val innerText = innerValue.value?.toString()
            var currentValue: Any? = innerText
            var reformatted = false
            // A trailing dot is ignored for the comparison, so "3." still equals a formatted input
            // of "3".
            if (!innerText.isNullOrEmpty() && innerText.last() == '.') {
                currentValue = innerText.dropLast(1)
            } else if (innerText != null && innerText.contains("E")) {
                // Text in scientific notation such as "1.5E3" is reformatted, and the display then
                // switches to the formatted input.
                currentValue = beautifyOutput(
                    digitsBeforeDecimal = mDigitsBeforeDec,
                    digitsAfterDecimal = mDigitsAfterDec,
                    value = innerText
                )
                reformatted = true
            }
            if (reformatted) {
                innerValue.value = formattedInput
            }
            if (allowNegatives) {
                // Partial negative entries are kept while the user is typing. With a limit of 3,
                // "-", "-0", "-0." and "-0.12" all match and return early.
                if (currentValue != null && Regex(
                        "^-0?\\.?\\d{0,%d}$".format(mDigitsAfterDec - 1)
                    ).matches(
                        currentValue as String
                    )
                ) {
                    return@SideEffect
                }
                // When the display differs from the formatted input, the last accepted text is
                // restored.
                if (currentValue != formattedInput) {
                    innerValue.value = lastTextValue.value
                }
            } else {
                if (currentValue != formattedInput) {
                    innerValue.value = lastTextValue.value
                }
            }
        } else {
            // Inputs that are neither null nor Double are compared as text, after any trailing dot
            // is dropped.
            var text = innerValue.value.toString()
            var changed = false
            if (text.isNotEmpty()) {
                if (text.last() == '.') {
                    text = text.dropLast(1)
                }
                if (text != lastTextValue.value) {
                    changed = true
                }
            }
            if (allowNegatives) {
                if (!Regex(
                        "^-0?\\.?\\d{0,%d}$".format(mDigitsAfterDec - 1)
                    ).matches(
                        text
                    ) && changed
                ) {
                    innerValue.value = lastTextValue.value
                }
            } else {
                if (changed) {
                    innerValue.value = lastTextValue.value
                }
            }
        }
    }
    val formatedInput = innerValue.value?.toString()

    // For null or Double inputs, a non-empty string becomes a Double and an empty or null value
    // becomes null. Any other input type gets the value back unchanged.
    fun returnTypedValue(
        input: Any?,
        value: Any?
    ): Any? {
        return if (input == null || (input is Double)) {
            value?.toString()?.isNotEmpty()
                ?.let { if (it) (value?.toString()?.toDouble()) else null }
        } else {
            value
        }
    }

    fun applyInputChanges(
        it: String,
        regex: Regex,
        allowNegatives: Boolean,
        defaultValue: Any?,
        onInputChange: ((Any?) -> Unit)?,
        lastTextValue: MutableState<Any?>,
        innerValue: MutableState<Any?>,
        mDigitsBeforeDec: Int,
        mDigitsAfterDec: Int,
        input: Any?
    ) {
        // Text that fails the regex leaves both states untouched and triggers no callback. The raw
        // text, which may contain a comma, is what gets checked.
        if (regex.matches(it)) {
            lastTextValue.value = it
        }
        var normalizedText = it.replace(",", ".")
        if (!allowNegatives) {
            normalizedText = normalizedText.replace("-", "")
        }
        if (regex.matches(it)) {
            innerValue.value = normalizedText
            // Empty text reports defaultValue, and a lone "-" reports null, so nothing is parsed
            // until a digit exists.
            val newValue = if ((innerValue.value as String?)?.isNotEmpty() == true) {
                if (allowNegatives && innerValue.value == "-") {
                    null
                } else {
                    ((innerValue.value as String?)?.let { text -> text.convertToDouble() }
                        ?: defaultValue).toString()
                }
            } else {
                defaultValue
            }
            // onlyBigFormat skips the DecimalFormat step, so only the trailing-dot trim and the
            // zero check apply.
            val formattedValue = beautifyOutput(
                digitsBeforeDecimal = mDigitsBeforeDec,
                digitsAfterDecimal = mDigitsAfterDec,
                value = newValue,
                onlyBigFormat = true
            )

            onInputChange?.invoke(
                returnTypedValue(
                    input = input,
                    value = formattedValue
                )
            )

        }
    }
    // Runs again when the flag or the input changes. When the flag is set, the input's string form
    // goes through the same path as typed text, so the caller receives the normalized value.
    LaunchedEffect(valueStateChanged, input) {
        if (valueStateChanged) {
            applyInputChanges(
                input.toString(),
                regex,
                allowNegatives,
                defaultValue,
                onInputChange,
                lastTextValue,
                innerValue,
                mDigitsBeforeDec,
                mDigitsAfterDec,
                input
            )
        }
    }

    // Shows the current text, or the default value when there is none, or else an empty string.
    InputField(
        modifier = modifier,
        textStyle = textStyle,
        label = label,
        customLabel = customLabel,
        input = formatedInput ?: defaultValue?.toString() ?: "",
        lastElement = lastElement,
        keyboardType = KeyboardType.Decimal,
        enabled = enabled,
        placeholder = if (enabled) placeholder else null,
        noPadding = noPadding,
        errorValidationStyle = errorValidationStyle,
        errorValidation = errorValidation,
        onInputChange = {
            applyInputChanges(
                it,
                regex,
                allowNegatives,
                defaultValue,
                onInputChange,
                lastTextValue,
                innerValue,
                mDigitsBeforeDec,
                mDigitsAfterDec,
                input
            )
        },
        noPaddingBasicTextField = noPaddingBasicTextField
    )
}

/**
 * Returns null and empty values unchanged. Otherwise it drops a trailing dot and, unless
 * onlyBigFormat is set, reformats the value through BigDecimal.
 */
private fun beautifyOutput(
    digitsBeforeDecimal: Int,
    digitsAfterDecimal: Int,
    value: Any?,
    onlyBigFormat: Boolean = false
): Any? {
    if (value != null && value.toString().isNotEmpty()) {
        var value = value
        if (value.toString().last() == '.')
            value = value.toString().dropLast(1)
        if (!onlyBigFormat) {
            // With 3 digits before and 2 after the decimal point, the pattern is "##0.##", which
            // forces one integer digit and allows at most two fraction digits.
            var patternDecimal =
                "#".repeat(digitsBeforeDecimal - 1) + "0." + "#".repeat(digitsAfterDecimal)
            // The pattern is applied to the shared Constants instance before each use, replacing
            // whatever pattern it held.
            val decimalFormat: DecimalFormat = Constants.DEFAULT_DECIMAL_FORMAT
            decimalFormat.applyPattern(patternDecimal)
            value = decimalFormat.format(
                BigDecimal(value.toString())
            )
        }
        // A value made of only a dot and zeros, such as ".00" for a limit of 2, becomes "0".
        if (value == (".").plus("0".repeat(digitsAfterDecimal))) value = "0"
        return value
    }
    return value
}
