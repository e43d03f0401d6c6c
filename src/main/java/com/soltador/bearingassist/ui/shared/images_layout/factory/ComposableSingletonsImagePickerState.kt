/*
 * Keeps one reusable composable lambda that shows the rationale text for camera and photos
 * permissions.
 */
@file:Suppress("RemoveExplicitTypeArguments")

package com.soltador.bearingassist.ui.shared.images_layout.factory

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.SKFBlack

internal object ComposableSingletonsImagePickerState {
  /**
   * The text uses the theme's bodyLarge typography, but its colour is fixed to SKFBlack rather
   * than taken from the theme.
   */
  internal val lambda1: @Composable (() -> Unit) = { Text(text = stringResource(R.string.permission_camera_photos_rationale), color = SKFBlack, style = MaterialTheme.typography.bodyLarge) }
}
