/*
 * The two unit systems, each with a fixed text value.
 */
package com.soltador.bearingassist.util

enum class UnitType(val value: String) {
    METRIC("Metric"),
    IMPERIAL("Imperial")
}
