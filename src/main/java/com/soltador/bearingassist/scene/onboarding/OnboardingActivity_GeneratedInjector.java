/*
 * Declares one method that injects dependencies into a given OnboardingActivity.
 */
package com.soltador.bearingassist.scene.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
