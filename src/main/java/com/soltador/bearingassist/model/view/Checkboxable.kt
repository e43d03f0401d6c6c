package com.soltador.bearingassist.model.view

/**
 * Implementers supply the text to show and the text used for comparison.
 */
interface Checkboxable{
    var checked: Boolean
        get() = false
        set(value) {
            checkedChanged(value)
        }

    private fun checkedChanged(newValue: Boolean) {
        this.checked = newValue
    }

    var text: String
    var textToCompare: String
}
