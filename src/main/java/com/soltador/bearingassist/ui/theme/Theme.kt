/*
 * Wraps content in MaterialTheme with one light color scheme plus the shared Typography and
 * Shapes, so every caller gets the same look.
 */
package com.soltador.bearingassist.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.compositeOver

/**
 * Roles not named here keep the lightColorScheme defaults.
 */
private val LightColorPalette = lightColorScheme(
    primary = SKFBlue,
    onPrimary = WhiteDirtyVariant.compositeOver(White),
    secondary = BlueDark,
    tertiary = White,
    background = GrayBlue,
    error = Error
)

@Composable
fun BearingDigitalTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    MaterialTheme(
        colorScheme = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
