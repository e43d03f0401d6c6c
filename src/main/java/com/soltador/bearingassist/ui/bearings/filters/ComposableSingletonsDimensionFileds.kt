/*
 * Holds three fixed label composables for dimension value fields. One is a start-aligned minimum
 * label, and two are end-aligned maximum and add-value labels. All use GreyDarkest small body text
 * across the full width.
 */
package com.soltador.bearingassist.ui.bearings.filters

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.GreyDarkest

/**
 * Shared label lambdas for the minimum, maximum and add-value dimension fields.
 */
internal object ComposableSingletonsDimensionFiledsKt {
  /**
   * TextAlign.Start follows layout direction, so in right-to-left locales this label sits at the
   * right edge.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(
      stringResource(R.string.minimum),
      modifier = Modifier.fillMaxWidth(),
      color = GreyDarkest,
      textAlign = TextAlign.Start,
      style = MaterialTheme.typography.bodySmall,
    )
  }

  /**
   * Full width with End alignment keeps this label flush with the far edge whatever the length of
   * its translated text.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Text(
      stringResource(R.string.maximum),
      modifier = Modifier.fillMaxWidth(),
      color = GreyDarkest,
      textAlign = TextAlign.End,
      style = MaterialTheme.typography.bodySmall,
    )
  }

  /**
   * Matches the maximum label's styling and end alignment; only the string resource differs.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Text(
      stringResource(R.string.add_value),
      modifier = Modifier.fillMaxWidth(),
      color = GreyDarkest,
      textAlign = TextAlign.End,
      style = MaterialTheme.typography.bodySmall,
    )
  }
}
