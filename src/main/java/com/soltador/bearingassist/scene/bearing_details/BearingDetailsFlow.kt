/*
 * Names the flow that opened the details screen, sent as the ARG_NAV_FLOW extra.
 */
package com.soltador.bearingassist.scene.bearing_details

enum class BearingDetailsFlow {
    BEARINGS, JOURNAL
}
