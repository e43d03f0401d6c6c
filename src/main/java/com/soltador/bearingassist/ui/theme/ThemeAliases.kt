package com.soltador.bearingassist.ui.theme

import androidx.compose.ui.graphics.Color

// Lower-case names of the colours of Color.kt and the shapes of Shape.kt, which part of the
// screens import; each is the same value as its capitalised name.

val white: Color get() = White
val black: Color get() = Black
val ocean: Color get() = Ocean
val sky: Color get() = Sky
val clay: Color get() = Clay
val night: Color get() = Night
val darkNight: Color get() = DarkNight
val greyLighter: Color get() = GreyLighter
val greyLightest: Color get() = GreyLightest
val greyLight: Color get() = GreyLight
val greyBase: Color get() = GreyBase
val greyDark: Color get() = GreyDark
val greyDarker: Color get() = GreyDarker
val greyDarkest: Color get() = GreyDarkest
val transparent: Color get() = Transparent
val snackbarWhite: Color get() = SnackbarWhite
val whiteDirty: Color get() = WhiteDirty
val grayExtraLighter: Color get() = GrayExtraLighter
val grayLight: Color get() = GrayLight
val grayLightToMedium: Color get() = GrayLightToMedium
val grayDark: Color get() = GrayDark
val grayBlue: Color get() = GrayBlue
/**
 * Error here is this package's colour, which wins over kotlin.Error; the declared Color type would
 * not compile against the throwable.
 */
val error: Color get() = Error
val success: Color get() = Success
/**
 * Like the colours, a getter that reads Shapes again on every access, its type taken from Shapes.
 */
val shapes get() = Shapes
