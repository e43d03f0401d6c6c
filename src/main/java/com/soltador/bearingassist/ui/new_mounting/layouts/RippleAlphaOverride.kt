/*
 * Supplies a ripple theme that takes the current content colour and a fixed 0.5 alpha for every
 * interaction state. The file-wide suppression permits use of the deprecated RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.soltador.bearingassist.ui.new_mounting.layouts

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object RippleAlphaOverride : RippleTheme {
    @Composable
    override fun defaultColor(): Color = LocalContentColor.current

    @Composable
    override fun rippleAlpha() = RippleAlpha(0.5f, 0.5f, 0.5f, 0.5f)
}
