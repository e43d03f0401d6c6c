/*
 * Draws a popup menu pinned to the top end of the available space, built from a list of
 * ContextualDropdownParams. ContextualDropdown reads the shared expanded flag to open the menu and
 * turns each entry into a ContextualDropdownItem. It clears the flag on dismiss and after any item
 * click, so the caller only ever sets it to true. The optional forwardedObject is handed to each
 * item's one-argument handler.
 */
package com.soltador.bearingassist.ui.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.White

/**
 * A horizontal divider inset on both sides by the small spacing; ContextualDropdownItem draws a
 * plain Divider instead.
 */
internal val dropdownDivider: @Composable () -> Unit = {
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_small)),
    )
}

@Composable
fun ContextualDropdown(forwardedObject: Any? = null, expanded: MutableState<Boolean>, items: List<ContextualDropdownParams>) {
    // Filling the parent and then wrapping to TopEnd pins the menu's anchor to the parent's top
    // end corner.
    Box (modifier = Modifier
        .fillMaxSize()
        .wrapContentSize(Alignment.TopEnd),
        contentAlignment = Alignment.TopStart) {
        // The menu popup takes the extraSmall shape; give it the large one instead
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(
                extraSmall = MaterialTheme.shapes.large
            )
        ) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.background(White),
            ) {
                // The index is kept so the divider choice can compare it with the list size;
                // visibilityCondition is re-evaluated on every recomposition.
                items.forEachIndexed { index, item ->
                    ContextualDropdownItem(
                        labelResId = item.labelResId,
                        iconResId = item.iconResId,
                        testId = item.testId,
                        isEmphasized = item.isEmphasized,
                        isVisible = item.visibilityCondition(),
                        onClick = {
                            if (item.onClick != null) {
                                // The one-argument handler wins when both are set, and
                                // onClickNoParam runs only when onClick is null; if both are null,
                                // the click just closes the menu.
                                item.onClick.invoke(forwardedObject)
                            } else {
                                item.onClickNoParam?.invoke()
                            }
                            expanded.value = false
                        },
                        withDivider = index < items.size - 1,
                    )
                }
            }
        }
    }
}

@Composable
fun ContextualDropdownItem(@StringRes labelResId: Int, @DrawableRes iconResId: Int, testId: String?, isEmphasized: Boolean, isVisible: Boolean, onClick: () -> Unit, withDivider: Boolean) {
    // A hidden item emits nothing, including its divider, but still holds its index in items.
    if (isVisible) {
        DropdownMenuItem(
            text = {
                DropDownTextLayout(label = stringResource(id = labelResId), isEmphasized = isEmphasized)
            },
            onClick = onClick,
            modifier = Modifier.semantics {
                // testId becomes the accessibility content description, and a null id gives an
                // empty description.
                this.contentDescription = testId ?: ""
            },
            trailingIcon = {
                DropDownIconLayout(stringResource(labelResId), ImageVector.vectorResource(iconResId), isEmphasized)
            }
        )
        // withDivider is true for every index except the last, so with three items dividers follow
        // items 0 and 1.
        if (withDivider) {
            Divider()
        }
    }
}
