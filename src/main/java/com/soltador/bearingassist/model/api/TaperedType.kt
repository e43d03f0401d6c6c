package com.soltador.bearingassist.model.api

/**
 * Defines two tapered kinds, each with a fixed integer index of 0 or 1.
 */
enum class TaperedType(val index: Int) {
    INNER_D(0),
    WIDTH_B(1);
}
