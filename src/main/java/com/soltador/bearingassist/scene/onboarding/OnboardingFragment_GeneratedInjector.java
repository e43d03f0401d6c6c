/*
 * Declares one method that injects dependencies into a given OnboardingFragment.
 */
package com.soltador.bearingassist.scene.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
