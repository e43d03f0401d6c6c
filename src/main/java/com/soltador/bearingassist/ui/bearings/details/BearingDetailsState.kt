package com.soltador.bearingassist.ui.bearings.details

/**
 * The screen starts in LOADING and moves to BEARING_DATA only after a successful fetch; errors are
 * reported separately.
 */
enum class BearingDetailsState {
    LOADING,
    BEARING_DATA
}
