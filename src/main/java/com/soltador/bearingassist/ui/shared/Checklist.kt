/*
 * Renders a column of labelled checkboxes whose selection is a set of option indices owned by the
 * caller. BAChecklist builds the rows, prepending a select-all row when enabled, and turns each
 * toggle into a new set passed to onSelect. BACheckbox draws one row, making the whole row the
 * toggle target. When disabled, rows show only labels plus a check icon for selected ones.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import com.soltador.bearingassist.R

@Composable
fun BAChecklist(
    modifier: Modifier = Modifier,
    checkboxModifier: Modifier = Modifier,
    options: List<String>,
    selectAllLabel: String,
    selected: Set<Int>,
    fixedOptions: Set<Int>? = null,
    enabled: Boolean = true,
    withDivider: Boolean = false,
    onSelect: (Set<Int>) -> Unit,
) {

    // False only when every option is fixed, which locks all rows, including select-all.
    val canToggle: Boolean = fixedOptions?.size != options.size

    // Index -1 means the select-all row. Unchecking it keeps fixed options: selected {0,1,2} with
    // fixed {0} becomes {0}.
    fun makeSelection(index: Int, checked: Boolean) {
        val set = selected.toMutableSet()
        if (index == -1) {
            if (checked) set.addAll(options.indices)
            else {
                val toRemove = set.filter { // deselect everything except the fixed options
                    fixedOptions?.contains(it) != true
                }
                set.removeAll(toRemove)
            }
        } else {
            if (checked) set.add(index)
            else set.remove(index)
        }
        onSelect(set)
    }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With enabled, list position 0 is select-all, so option indices are shifted by one.
        val list = options.toMutableList()
        if (enabled) list.add(0, selectAllLabel)
        list.forEachIndexed { i, booking ->
            val checkIndex = if (enabled) i - 1 else i
            // Select-all counts as checked by size only, so 3 options need all of {0,1,2}
            // selected.
            val checked =
                if (i == 0 && enabled) selected.size == options.size
                else selected.contains(checkIndex)
            // The callback passes i - 1. That matches option indices because rows only toggle when
            // enabled, which is when the shift applies.
            BACheckbox(
                modifier = checkboxModifier,
                label = booking,
                checked = checked,
                enabled = enabled,
                interactable = fixedOptions?.contains(checkIndex) != true && canToggle,
                withDivider = withDivider && (checkIndex < options.size - 1),
                onCheckedChange = { makeSelection(i - 1, it) }
            )
        }
    }

}

@Composable
fun BACheckbox(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    enabled: Boolean,
    interactable: Boolean,
    withDivider: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The caller's modifier is applied after the padding, so it acts inside it.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                enabled = enabled && interactable,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_normal),
                vertical = dimensionResource(R.dimen.spacing_small)
            )
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_normal)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (enabled) {
            // A null callback leaves click handling and semantics to the row's toggleable.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
            )
        }
        Text(
            text = label,
            modifier = Modifier.weight(weight = 1f, fill = false),
            style = MaterialTheme.typography.bodyMedium
        )
        if (!enabled && checked)
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_check_plain),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_medium)),
                tint = MaterialTheme.colorScheme.primary
            )
    }
    if (withDivider) HorizontalDivider()
}
