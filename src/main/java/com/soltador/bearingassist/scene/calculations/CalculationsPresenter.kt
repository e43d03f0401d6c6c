/*
 * Stores the basic designation from setArgs and has the view load its page, and it forwards back
 * clicks to the view.
 */
package com.soltador.bearingassist.scene.calculations

class CalculationsPresenter(
    private val view: CalculationsFragment
) : CalculationsContract.Presenter() {

    override var basicDesignation : String? = null
        private set

    override fun backButtonClicked() {
        view.navigateBack()
    }

    override fun setArgs(basicDesignation: String?) {
        // Must be set before setupWebView, which reads basicDesignation to build the URL.
        this.basicDesignation = basicDesignation
        view.setupWebView()
    }
}
