/*
 * Lays out a full-width section with a team name as its header in the largest display style,
 * followed by the caller-supplied content, such as asset rows, stacked below it.
 */
package com.soltador.bearingassist.ui.assets.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R

@Composable
fun AssetSectionLayout(
    teamName: String?,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null team name becomes empty text, so the header's padding still takes up space.
        Text(
            text = teamName ?: "",
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.spacing_large), bottom = dimensionResource(R.dimen.spacing_half))
                .padding(horizontal = dimensionResource(R.dimen.spacing_normal)),
            style = MaterialTheme.typography.displayLarge
        )
        // The content is drawn inside the same Column, directly under the header and aligned to
        // the start edge.
        content()
    }
}
