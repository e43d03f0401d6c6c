/*
 * Shows a labelled card row with the current value and a chevron; tapping the row opens a popup
 * menu listing a list of strings, and picking an entry reports it to the caller. BADropdown draws
 * the row and measures its size, BADropdownLayout uses that size to shift the menu sideways, and
 * DropdownItem draws each entry. All three share the caller's shouldExpand state: tapping the row
 * sets it true, and dismissing the menu or choosing an item sets it false. A choice is passed to
 * onItemClick as the item string, except that the entry at index 0 is passed as null.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.PopupProperties
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.grayDark
import com.soltador.bearingassist.ui.theme.white

/**
 * The caller owns shouldExpand and selectedValue, so the shown value changes only when the caller
 * updates selectedValue from onItemClick; defaultValue is shown when selectedValue is not in data.
 */
@Composable
fun BADropdown(
    label: String,
    shouldExpand: MutableState<Boolean>,
    isEnabled: Boolean,
    selectedValue: String,
    defaultValue: String = stringResource(id = R.string.create_report_asset_not_selected),
    data: ArrayList<String>?,
    onItemClick: (String?) -> Unit
) {

    val defaultPadding = dimensionResource(id = R.dimen.spacing_normal)

    CardLayout(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_small)), label = label) {

        // Starts at IntSize.Zero, so the menu gets no horizontal offset until the row has been
        // measured; each write triggers recomposition with the real size.
        val rowSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
        val source = remember { MutableInteractionSource() }
        val indication = LocalIndication.current

        Row(modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = source,
                    indication = indication,
                    enabled = isEnabled
                ) {
                    // Only reachable when isEnabled is true, so a disabled row can never open the
                    // menu.
                    shouldExpand.value = true
                }
                .height(IntrinsicSize.Max)
                .background(white, shape = MaterialTheme.shapes.large)
                .onGloballyPositioned { coordinates ->
                    //This value is used to center the DropDown under this row
                    rowSize.value = coordinates.size
                }
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // indexOf gives -1 when selectedValue is not in data, e.g. data ["A","B"] with "C"
            // gives -1; a null data list gives 0 instead, so selectedValue is still shown as-is.
            val selectedIndex: Int = data?.indexOf(selectedValue) ?: 0

            Row(modifier = Modifier
                .fillMaxSize()
                .padding(vertical = defaultPadding), horizontalArrangement = Arrangement.Absolute.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Column {

                    Text(
                        stringResource(id = R.string.tolerance_class),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = grayDark
                        )
                    )
                    // Falls back to defaultValue only for the -1 case, so an empty selectedValue
                    // that is absent from data still shows the placeholder.
                    Text(
                        text = if (selectedIndex == -1) defaultValue else selectedValue,
                        style = MaterialTheme.typography.displaySmall.copy(
                            color = black,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }


                // The menu is composed inside this Box next to the chevron, so the menu is
                // positioned from here; BADropdownLayout then shifts it sideways.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        Icons.Filled.ChevronRight, "chevron_right",
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.icon_size_medium))
                            .height(dimensionResource(R.dimen.icon_size_medium)),
                        tint = grayDark
                    )

                    BADropdownLayout(
                        shouldExpand = shouldExpand,
                        data = data,
                        selectedIndex = selectedIndex,
                        rowSize = rowSize.value,
                        onItemClick = { onItemClick(it) }
                    )
                }

            }
        }
    }
}

/**
 * Takes the outer row's measured size so the popup can be shifted left to line up with the middle
 * of the row instead of the chevron.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BADropdownLayout(
    shouldExpand: MutableState<Boolean>,
    data:ArrayList<String>?,
    selectedIndex: Int,
    rowSize: IntSize,
    onItemClick: (String?) -> Unit
) {

    val localDensity = LocalDensity.current

    Column(modifier = Modifier.background(white)) {
        // Filled by the menu's onGloballyPositioned, so it stays zero until the menu has been
        // shown and laid out once.
        val dropDownSize = remember { mutableStateOf(IntSize.Zero) }
        val dropDownModifier: Modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .onGloballyPositioned { coordinates ->
                dropDownSize.value = coordinates.size
            }

        // Shifts the menu left by half the width difference, e.g. row 360dp and menu 200dp give
        // -(360 - 200) / 2 = -80dp; a wider menu than row gives a positive shift.
        val xOffset: Dp =
            if (dropDownSize.value.width == 0 || rowSize.width == 0) {
                // Either size still being zero means it has not been measured yet, and using it
                // would give a wrong shift.
                0.dp
            }
            else {
                val itemWidth = with(localDensity) {dropDownSize.value.width.toDp()  }
                val layoutWidth = with(localDensity) { rowSize.width.toDp()  }
                -1 * ((layoutWidth - itemWidth) / 2)
            }

        // First offset dictates the xOffset of the dropdown, second dictates yOffset
        val offset: DpOffset = DpOffset(x = xOffset, y = 0.dp)

        // Touching outside or pressing back calls onDismissRequest, which closes the menu through
        // the same shared state the row opened.
        DropdownMenu(
            expanded = shouldExpand.value,
            onDismissRequest = { shouldExpand.value = false },
            modifier = dropDownModifier,
            offset = offset,
            properties = PopupProperties(
                usePlatformDefaultWidth = true
            )
        ) {
            // Each entry receives its position, which DropdownItem needs both for the
            // null-at-index-0 rule and for placing the check mark.
            data?.mapIndexed { index,  it ->
                DropdownItem(
                    index = index,
                    selectedIndex = selectedIndex,
                    item = it,
                    shouldExpand = shouldExpand,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * Each row both reports the choice and closes the menu; it never changes selectedIndex itself.
 */
@Composable
fun DropdownItem(index: Int, selectedIndex: Int, item: String, shouldExpand: MutableState<Boolean>, onItemClick: (String?) -> Unit) {

    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // We return null if the selected item is the first item
            onItemClick(if (index == 0) null else item)
            // Closed after the callback, so the caller sees the choice before the menu collapses.
            shouldExpand.value = false
        }
        .padding(vertical = dimensionResource(id = R.dimen.spacing_half))
        .padding(horizontal = dimensionResource(id = R.dimen.spacing_large)),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.Top) {

        Text(
            text = item,
        )


        // The -1 check keeps the mark off every row when the current value is not in the list.
        if (selectedIndex != -1 && index == selectedIndex) {
            Icon(
                Icons.Filled.Check,
                contentDescription = "checkmark",
                modifier = Modifier
                    .width(dimensionResource(R.dimen.icon_size_medium))
                    .height(dimensionResource(R.dimen.icon_size_medium)),
                tint = grayDark
            )
        }
    }
}
