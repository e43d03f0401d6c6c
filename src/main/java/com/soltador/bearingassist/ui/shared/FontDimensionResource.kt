/*
 * Reads a dp dimension resource as the same number of sp for text sizes, so 14dp becomes 14.sp.
 */
package com.soltador.bearingassist.ui.shared

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit =
    dimensionResource(id).value.sp
