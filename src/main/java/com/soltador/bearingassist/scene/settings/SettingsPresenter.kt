/*
 * Forwards each settings tap straight to the matching navigation method on the fragment, keeping
 * no state or logic of its own.
 */
package com.soltador.bearingassist.scene.settings

class SettingsPresenter(private val view: SettingsFragment) : SettingsContract.Presenter() {

    override fun backButtonClicked() {
        view.navigateBack()
    }

    override fun unitsClicked() {
        view.navigateToUnits()
    }

    override fun languageClicked() {
        view.navigateToLanguage()
    }
}
