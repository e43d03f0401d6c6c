/*
 * Callbacks the filter dialog sends to its target fragment when it closes.
 */
package com.soltador.bearingassist.scene.bearing.filter

interface BearingFilterDialogListener {
    fun onCancelClicked()
    fun onApplyClicked()
}
