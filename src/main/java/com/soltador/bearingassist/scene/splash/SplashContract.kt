/*
 * Pairs the splash view and presenter: Presenter.onCreate calls back View.setup, and onDestroy
 * ends the link. The View methods are the outcomes the presenter can choose: four destinations, a
 * loading state or an error dialog.
 */
package com.soltador.bearingassist.scene.splash

interface SplashContract {

    abstract class Presenter {
        abstract fun onCreate()

        abstract fun attemptLogin()

        abstract fun resetAutoLogin()

        abstract fun onDestroy()
    }

    interface View {

        fun setup()

        fun navigateToOnboarding()

        fun navigateToBearings()

        fun navigateToAcceptInvitations()

        fun navigateToCreateTeam()

        fun showFetchUserError()

        fun showErrorGeneric()

        fun showLoading()

        fun hideLoading()

        fun setPresenter(presenter: Presenter)

    }

}
