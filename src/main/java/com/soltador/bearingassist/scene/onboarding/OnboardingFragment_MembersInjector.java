/*
 * Sets an OnboardingFragment's single authRepository field from an AuthorizationRepository
 * Provider held by this injector. injectMembers fetches the value and hands it to the static
 * setter. The setter can also be used directly, for example with a hand-built repository.
 */
package com.soltador.bearingassist.scene.onboarding;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<AuthorizationRepository> authRepositoryProvider;

  public OnboardingFragment_MembersInjector(
      Provider<AuthorizationRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<AuthorizationRepository> authRepositoryProvider) {
    return new OnboardingFragment_MembersInjector(authRepositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // The provider is asked once per call, and its value is evaluated before the setter runs. A
    // null instance therefore throws NullPointerException only after get has already been called.
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAuthRepository(OnboardingFragment instance,
      AuthorizationRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
