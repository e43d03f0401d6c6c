/*
 * Chooses BAAppBar's navigation icon: SCREEN shows an arrow, DIALOG a close cross.
 */
package com.soltador.bearingassist.ui.shared

enum class AppBarType {
    SCREEN,
    DIALOG,
}
