/*
 * Carries the screen's start values: a position index, an optional existing position, and label
 * text.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position

import android.os.Parcelable

data class BearingPositionScreenNavArgs(
    val positionIndex: Int,
    val bearingPosition: Parcelable?,
    val bearingPositionString: String
)
