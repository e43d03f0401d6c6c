/*
 * The presenter keeps the designation given to setArgs, and the view loads the web page and
 * handles leaving the screen.
 */
package com.soltador.bearingassist.scene.calculations

interface CalculationsContract {

    interface View {
        var presenter: Presenter
        fun setupWebView()
        fun navigateBack()
    }

    abstract class Presenter {
        abstract val basicDesignation: String?
        abstract fun setArgs(basicDesignation: String?)
        abstract fun backButtonClicked()
    }
}
