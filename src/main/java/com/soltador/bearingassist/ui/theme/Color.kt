/*
 * Defines the app's fixed palette as Compose colors that the theme and screens read by name; each
 * hex literal is ARGB, so its first byte is the alpha.
 */
package com.soltador.bearingassist.ui.theme

import androidx.compose.ui.graphics.Color

val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val SKFBlue = Color(0xFF0F58D6)
val SKFBlack = Color(0xFF273342)

val Ocean = Color(0xFF7F9AA5)
val Sky = Color(0xFF4167A8)
val Clay = Color(0xFF485A64)
val Night = Color(0xFF264357)
val DarkNight = Color(0xFF1D3242)

val GreyLighter = Color(0xFFEBECEE)
val GreyLightest = Color(0xFFF6F6F6)
val GreyLight = Color(0xFFD5D8DC)
val GreyBase = Color(0xFFC7CAD0)
val GreyDark = Color(0xFFAAAFB8)
val GreyDarker = Color(0xFF808895)
val GreyDarkest = Color(0xFF676F7C)

/**
 * Alpha 00 makes this fully transparent, whatever its RGB part.
 */
val Transparent = Color(0x00ffffff)

val SnackbarWhite = Color(0xFFF5EFF7)

val WhiteDirty = Color(0xFFDCE0E1)
/**
 * Alpha D1 leaves this partly see-through; the theme composites it over White.
 */
val WhiteDirtyVariant = Color(0xD1F8F8F8)
val BlueDark = Color(0xFF0030A4)
val GrayExtraLighter = Color(0xFFBDC0C2)
val GrayLight = Color(0xFF9EA0A2)
val GrayLightToMedium = Color(0xFF8E8E93)
val GrayDark = Color(0xFF5F5F64)
val GrayBlue = Color(0xFFEBF0F0)

val Error = Color(0xFFCC0000)
val Success = Color(0xFF048942)
val InProgress = Color(0xFFFF8004)
