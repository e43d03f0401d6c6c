/*
 * Supplies the OnboardingRepository from ApiModule.provideOnboardingRepository; with no other
 * inputs, get() only delegates to the static method on each call.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.onboarding.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final ApiModule module;

  public ApiModule_ProvideOnboardingRepositoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OnboardingRepository get() {
    return provideOnboardingRepository(module);
  }

  public static ApiModule_ProvideOnboardingRepositoryFactory create(ApiModule module) {
    return new ApiModule_ProvideOnboardingRepositoryFactory(module);
  }

  /**
   * A null from the module method is turned into an exception by checkNotNullFromProvides rather
   * than returned to the caller.
   */
  public static OnboardingRepository provideOnboardingRepository(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingRepository());
  }
}
