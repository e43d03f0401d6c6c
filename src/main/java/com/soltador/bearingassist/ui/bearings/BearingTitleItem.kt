/*
 * Renders the bearings page header inside a lazy list item. It shows only the icon, title and
 * description, without the paragraphs or link that BearingInfoItem adds.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.InformationLayout

@Composable
fun LazyItemScope.BearingTitleItem(viewState: State<BearingsViewState>) {
    val pageModel = viewState.value

    InformationLayout(
        icon = ImageVector.vectorResource(id = pageModel.iconResId!!),
        title = stringResource(id = pageModel.titleResId!!),
        description = stringResource(id = pageModel.descriptionResId!!),
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_normal))
    )
}
