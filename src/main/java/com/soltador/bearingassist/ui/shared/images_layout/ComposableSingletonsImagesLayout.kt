/*
 * Holds one reusable lazy-list item lambda that shows the view-report action layout with padding
 * below it.
 */
@file:Suppress("RemoveExplicitTypeArguments")

package com.soltador.bearingassist.ui.shared.images_layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.shared.action_layout.variants.ViewReportActionLayout

internal object ComposableSingletonsImagesLayout {
  /**
   * The bottom padding is read from R.dimen.spacing_half during composition, so it follows
   * whatever value that resource has for the current configuration.
   */
  internal val lambda1: @Composable LazyItemScope.() -> Unit = { ViewReportActionLayout(Modifier.padding(bottom = dimensionResource(R.dimen.spacing_half))) }
}
