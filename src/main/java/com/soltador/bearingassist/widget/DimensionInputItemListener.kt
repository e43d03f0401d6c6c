/*
 * Declares one callback that takes no arguments and returns nothing.
 */
package com.soltador.bearingassist.widget

interface DimensionInputItemListener {
    fun onEditorActionClicked()
}
