/*
 * Lists the display phases the scanner view model moves between.
 */
package com.soltador.bearingassist.ui.bearings.layouts

enum class ScannerState {
    SCANNING,
    MATCH,
    ERROR
}
