package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R

/**
 * Divider for dropdown menus, inset horizontally by the small spacing so it stops short of both
 * menu edges.
 */
internal val dropdownDivider: @Composable () -> Unit = {
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_small)),
    )
}
