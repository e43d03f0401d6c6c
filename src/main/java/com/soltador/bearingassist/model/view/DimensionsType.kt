/*
 * Tells dimensions given as an interval apart from fixed ones.
 */
package com.soltador.bearingassist.model.view

enum class DimensionsType {
    INTERVAL,
    FIXED,
}
