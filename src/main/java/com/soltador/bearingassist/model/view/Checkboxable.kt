package com.soltador.bearingassist.model.view

/**
 * Implementers hold the checked state and supply the text to show and the text used for comparison.
 */
interface Checkboxable{
    var checked: Boolean
    var text: String
    var textToCompare: String
}
