/*
 * Keeps one composable lambda that draws the camera vector drawable as a white icon, with
 * "add_photo_fab" as its accessibility content description.
 */
package com.soltador.bearingassist.ui.new_mounting.information.images

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.soltador.bearingassist.R
import com.soltador.bearingassist.ui.theme.White

/**
 * The lambda is an internal var, so any code in this module can swap out what gets rendered.
 */
internal object `ComposableSingletons$ImagesKt` {
    // Camera icon shown on the add-photo button
    internal var lambda_1: @Composable () -> Unit =
        {
            Icon(
                ImageVector.vectorResource(id = R.drawable.ic_camera_outlined), "add_photo_fab", tint =
                White
            )
        }
}
