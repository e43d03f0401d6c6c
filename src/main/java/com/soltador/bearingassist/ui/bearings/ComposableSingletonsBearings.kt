/*
 * Holds two prebuilt composable lambdas for lazy list items: a full-screen loading indicator and
 * the white recent-bearings section header. Because they are object properties, every access
 * returns the same lambda instance rather than a new one.
 */
package com.soltador.bearingassist.ui.bearings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.FullScreenLoading
import com.soltador.bearingassist.ui.theme.night
import com.soltador.bearingassist.ui.theme.white

object ComposableSingletonsBearings {

    /**
     * The LazyItemScope receiver lets this be passed straight in as a lazy list item's content.
     */
    internal val `lambda-1`: @Composable (LazyItemScope.() -> Unit) =
        {
            FullScreenLoading()
        }
    /**
     * Draws the recent-bearings title in titleMedium style and night colour, spanning the full
     * width.
     */
    internal val `lambda-2`: @Composable (LazyItemScope.() -> Unit) =
        {
            Text(
                text = stringResource(id = R.string.recent_bearings_title),
                style = MaterialTheme.typography.titleMedium,
                color = night,
                modifier = Modifier
                    .background(color = white)
                    .padding(start = dimensionResource(id = R.dimen.spacing_large))
                    .padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.spacing_half_up),
                    )
                    .fillMaxWidth()
            )
        }
}
