/*
 * Gives a LoginOptionsFragment its onboarding repository. The javax.inject Provider passed to the
 * constructor or create is kept. Each injectMembers call takes one value from it and writes it
 * into the fragment's onboardingRepository field through injectOnboardingRepository.
 */
package com.soltador.bearingassist.scene.login_options;

import com.soltador.bearingassist.backend.onboarding.OnboardingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginOptionsFragment_MembersInjector implements MembersInjector<LoginOptionsFragment> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public LoginOptionsFragment_MembersInjector(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  public static MembersInjector<LoginOptionsFragment> create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new LoginOptionsFragment_MembersInjector(onboardingRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginOptionsFragment instance) {
    injectOnboardingRepository(instance, onboardingRepositoryProvider.get());
  }

  public static void injectOnboardingRepository(LoginOptionsFragment instance,
      OnboardingRepository onboardingRepository) {
    // This is a direct field write, so onboardingRepository must not be private for this line to
    // compile.
    instance.onboardingRepository = onboardingRepository;
  }
}
