/*
 * Pairs the settings view and presenter: the view forwards taps to presenter callbacks, and the
 * presenter answers by calling the view's navigation methods.
 */
package com.soltador.bearingassist.scene.settings

interface SettingsContract {

    interface View {

        var presenter: Presenter

        fun navigateToLanguage()

        fun navigateToUnits()

        fun navigateBack()

    }

    abstract class Presenter {

        abstract fun backButtonClicked()

        abstract fun unitsClicked()

        abstract fun languageClicked()

    }

}
