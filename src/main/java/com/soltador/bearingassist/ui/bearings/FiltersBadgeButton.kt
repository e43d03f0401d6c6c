/*
 * Shows the filter action button with a badge when showBadge is true. Tapping it sets showFilters
 * to true, and nothing here sets it back to false.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.ActionButton

@Composable
fun FiltersBadgeButton(showBadge: MutableState<Boolean>, showFilters: MutableState<Boolean>) {
    ActionButton(
        image = ImageVector.vectorResource(id = R.drawable.ic_filter),
        showBadge = showBadge.value,
        onClick = { showFilters.value = true }
    )
}
