package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.soltador.bearingassist.R
import com.soltador.bearingassist.backend.unit.UnitStorage
import com.soltador.bearingassist.ui.shared.DecimalInput
import com.soltador.bearingassist.ui.theme.GreyDarkest
import com.soltador.bearingassist.ui.theme.SKFBlack

// The interval value has the form "min-max"; it is empty when both bounds are empty.
@Composable
fun IntervalDimensionField(
    label: String,
    onChange: (String) -> Unit,
    value: String,
    unitStorage: UnitStorage,
    setFocusManager: (FocusManager) -> Unit
) {
    // The current focus manager is handed to the caller on every recomposition, so the caller
    // always holds the one from the latest composition.
    val focusManager = LocalFocusManager.current
    setFocusManager(focusManager)

    // The value is split at its first dash, so "5-10" gives "5" and "10", and "5-" gives "5" and
    // "". A value with no dash leaves both bounds empty.
    val minimumValue = remember {
        mutableStateOf(
            if (value.contains('-')) value.substring(
                0,
                value.indexOf('-')
            ) else ""
        )
    }
    val maximumValue = remember {
        mutableStateOf(
            if (value.contains('-')) value.substring(
                value.indexOf('-') + 1
            ) else ""
        )
    }

    // These hold the last bound typed through each DecimalInput. When a bound differs from its
    // previous value, the change came from the value parameter rather than from typing.
    val previousMinimumValue = remember { mutableStateOf(minimumValue.value) }
    val previousMaximumValue = remember { mutableStateOf(maximumValue.value) }

    // After each composition, both bounds are parsed again from the value parameter, so a new
    // value from the parent reaches the fields. The previous values are left unchanged here, so an
    // outside change makes valueStateChanged true for that input.
    SideEffect {
        minimumValue.value = if (value.contains('-')) value.substring(
            0,
            value.indexOf('-')
        ) else ""
        maximumValue.value = if (value.contains('-')) value.substring(
            value.indexOf('-') + 1
        ) else ""
    }

    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.dimension_fields_height)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.width(dimensionResource(id = R.dimen.letter_width)),
            text = label,
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both the bound and its previous value are set to the typed number, with null
            // becoming "", so the comparison stays false for typed edits. The pair is then joined:
            // min "5" with an empty max gives "5-", and two empty bounds give "".
            DecimalInput(
                modifier = Modifier.weight(0.45f),
                input = minimumValue.value,
                textStyle = MaterialTheme.typography.bodySmall.copy(color = GreyDarkest, textAlign = TextAlign.Start),
                unitStorage = unitStorage,
                onInputChange = {
                    minimumValue.value = it?.toString() ?: ""
                    previousMinimumValue.value = it?.toString() ?: ""
                    onChange(
                        if (minimumValue.value.isNotEmpty() || maximumValue.value.isNotEmpty()) minimumValue.value + "-" + maximumValue.value else ""
                    )
                },
                valueStateChanged = previousMinimumValue.value != minimumValue.value
            )
            // The fixed dash sits between the inputs and takes the smallest share of the row's
            // weight.
            Text(
                modifier = Modifier.weight(0.1f),
                text = "-",
                color = SKFBlack,
                textAlign = TextAlign.Center
            )
            // This mirrors the minimum input. Both of its fields are assigned before onChange, so
            // the joined string already holds the new maximum.
            DecimalInput(
                modifier = Modifier.weight(0.45f),
                input = maximumValue.value,
                textStyle = MaterialTheme.typography.bodySmall.copy(color = GreyDarkest, textAlign = TextAlign.End),
                unitStorage = unitStorage,
                onInputChange = {
                    previousMaximumValue.value = it?.toString() ?: ""
                    maximumValue.value = it?.toString() ?: ""
                    onChange(
                        if (minimumValue.value.isNotEmpty() || maximumValue.value.isNotEmpty()) minimumValue.value + "-" + maximumValue.value else ""
                    )
                },
                valueStateChanged = previousMaximumValue.value != maximumValue.value
            )
        }

    }
    // The divider comes after the Row, not inside it, so where it appears depends on the caller's
    // layout.
    HorizontalDivider()
}

/**
 * A single value goes through unchanged: the input reads the value parameter directly and keeps no
 * local copy, so only the parent's onChange can change what is shown.
 */
@Composable
fun FixedDimensionField(
    label: String,
    onChange: (String) -> Unit,
    value: String,
    unitStorage: UnitStorage,
    setFocusManager: (FocusManager) -> Unit
) {
    // This starts equal to value and follows each typed edit. If the parent passes a different
    // value in any other way, the mismatch is passed on as valueStateChanged.
    val previousValue = remember { mutableStateOf(value) }
    val focusManager = LocalFocusManager.current
    setFocusManager(focusManager)

    Row(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.dimension_fields_height)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, style = MaterialTheme.typography.titleMedium)
        // onChange gets the typed number as a string, or "" for null, before previousValue is
        // updated to the same string.
        DecimalInput(
            input = value,
            textStyle = MaterialTheme.typography.bodySmall.copy(
                color = GreyDarkest,
                textAlign = TextAlign.End
            ),
            unitStorage = unitStorage,
            onInputChange = {
                onChange(it?.toString() ?: "")
                previousValue.value = it?.toString() ?: ""
            },
            valueStateChanged = previousValue.value != value
        )
    }
    HorizontalDivider()
}
