/*
 * Decides where each choice on the login options screen leads and marks onboarding info as seen on
 * start; every action calls straight back into the fragment.
 */
package com.soltador.bearingassist.scene.login_options

import com.soltador.bearingassist.backend.onboarding.OnboardingRepository

class LoginOptionsPresenter(
  private val view: LoginOptionsFragment,
  val onboardingRepository: OnboardingRepository
) {
  init {
    view.presenter = this
  }

  fun start() {
    onboardingRepository.setOnboardingInfoSeen()
  }

  fun goToLogin() {
    view.navigateToLogin()
  }

  fun goToCreateAccount() {
    view.navigateToCreateAccount()
  }

  fun goWithoutAccount() {
    view.navigateToBearings()
  }

  fun spanClicked(url: String) {
    // Any URL containing this substring opens the in-app privacy policy instead of a browser.
    if (url.contains("privacy-policy")) {
      view.launchPrivacyPolicy()
    } else {
      view.launchExternalLink(url)
    }
  }
}
