/*
 * Provides the label text and icon pieces of a dropdown entry. When isEmphasized is true, both use
 * the error color. Otherwise the text is black and the icon is SKFBlack.
 */
package com.soltador.bearingassist.ui.shared

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.black
import com.soltador.bearingassist.ui.theme.error

@Composable
fun DropDownTextLayout(label: String, isEmphasized:Boolean = false){

    // The end padding leaves a gap of spacing_extra_large after the label.
    val modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_extra_large))
    Text(
        text = label,
        modifier = modifier,
        color = if (isEmphasized) error else black ,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun DropDownIconLayout(
    label: String,
    icon: ImageVector,
    isEmphasized:Boolean = false
) {

    // Padding comes before size, so the icon itself is icon_size_extra_small. The padding is added
    // around it: spacing_extra_large at the start and spacing_half above and below.
    val modifier =  Modifier
        .padding(start = dimensionResource(R.dimen.spacing_extra_large)).padding(vertical = dimensionResource(R.dimen.spacing_half))
        .size(dimensionResource(R.dimen.icon_size_extra_small))
    Icon(
        imageVector = icon,
        contentDescription = "$label icon",
        modifier = modifier,
        tint = if (isEmphasized) error else SKFBlack
    )
}
