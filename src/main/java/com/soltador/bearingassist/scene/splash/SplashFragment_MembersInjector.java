/*
 * Gives a SplashFragment its onboarding, authorization and user repositories, each taken from its
 * own Provider stored at construction. injectMembers queries the providers in the order
 * onboarding, auth, user and writes each result through a public static setter. Those setters
 * assign the fragment's fields directly and may be called one at a time.
 */
package com.soltador.bearingassist.scene.splash;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;
import com.soltador.bearingassist.backend.onboarding.OnboardingRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Holds the three providers as given; nothing is fetched or validated here.
  public SplashFragment_MembersInjector(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashFragment_MembersInjector(onboardingRepositoryProvider, authRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Values are fetched one step at a time, not all at once. If the auth provider throws,
    // onboardingRepository is already set while authRepository and userRepository keep their prior
    // values.
    injectOnboardingRepository(instance, onboardingRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectOnboardingRepository(SplashFragment instance,
      OnboardingRepository onboardingRepository) {
    instance.onboardingRepository = onboardingRepository;
  }

  public static void injectAuthRepository(SplashFragment instance,
      AuthorizationRepository authRepository) {
    instance.authRepository = authRepository;
  }

  // A null instance causes a NullPointerException on the field write; a null repository is stored
  // as is.
  public static void injectUserRepository(SplashFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
