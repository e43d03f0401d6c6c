/*
 * Defines the MVP pair for onboarding: the fragment implements View and the presenter drives it.
 */
package com.soltador.bearingassist.scene.onboarding

interface OnboardingContract {
    interface View {
        fun setPresenter(presenter: Presenter)
        fun setupView()
        fun populateViewPager(data: List<Any>)
        fun pagerNext()
        fun navigateToLoginOptions()
    }

    interface Presenter {
        fun onViewCreated()
        fun generateCards()
        fun continuePager(currentItem: Int)
        fun onDestroy()
    }
}
