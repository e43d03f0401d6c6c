/*
 * Lists the two detail-screen actions, each with a short subtype string.
 */
package com.soltador.bearingassist.scene.bearing_details

enum class BearingDetailsEventType(val subType: String) {
    BUY("buy"), REMANUFACTURE("reman")
}
