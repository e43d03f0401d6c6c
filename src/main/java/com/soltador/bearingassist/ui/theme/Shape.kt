/*
 * Sets Material 3 corner radii from 6 dp (extraSmall) to 14 dp (large); extraLarge keeps the
 * library default.
 */
package com.soltador.bearingassist.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    extraSmall = RoundedCornerShape(6.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(10.dp),
    large = RoundedCornerShape(14.dp),
)
