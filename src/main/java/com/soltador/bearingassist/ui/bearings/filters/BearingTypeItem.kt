/*
 * Draws one selectable row of a bearing-type filter list. The row shows the type's image and
 * label, a trailing check mark when that type is the current choice, and a divider beneath. The
 * composable keeps no selection state of its own. The caller holds the chosen value, learns of
 * taps through the callback and passes the value back in as bearingType.
 */
package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.soltador.bearingassist.R
import com.soltador.bearingassist.model.view.BearingType
import com.soltador.bearingassist.ui.theme.SKFBlack
import com.soltador.bearingassist.ui.theme.SKFBlue

/**
 * The check mark shows only when bearingType equals type.value exactly, so a value that differs
 * only in letter case shows no mark. A null manager is allowed; a tap then only runs
 * selectBearingType.
 */
@Composable
fun BearingTypeItem(
    type: BearingType, selectBearingType: () -> Unit,
    manager: FocusManager?, bearingType: String
) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_half_up))
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_normal))
            .height(dimensionResource(id = R.dimen.bearing_type_filter_row_height))
            .clickable(onClick = {
                selectBearingType()
                manager?.clearFocus()
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image has no content description, since the label beside it already names the type.
        Image(
            painter = painterResource(id = type.imageResId),
            contentDescription = null
        )
        Text(
            stringResource(
                id = type.stringResId
            ),
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_half_up)),
            color = SKFBlack,
            style = MaterialTheme.typography.titleSmall
        )
        // The weighted spacer takes all width left after the image and label, which pushes the
        // check mark to the row's end edge.
        Spacer(Modifier.weight(1f))
        if (bearingType == type.value)
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_plain),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.icon_size_medium)),
                tint = SKFBlue
            )
    }
    // The divider is a sibling of the Row, not a child, so it lies outside the clickable area and
    // is laid out after the row by the caller's container.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_quarter))
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_half))
    )
}
