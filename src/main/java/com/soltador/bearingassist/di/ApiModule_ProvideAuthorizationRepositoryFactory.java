/*
 * Supplies the AuthorizationRepository by calling ApiModule.provideAuthorizationRepository, which
 * takes no arguments, so the module instance is this factory's only dependency.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAuthorizationRepositoryFactory implements Factory<AuthorizationRepository> {
  private final ApiModule module;

  public ApiModule_ProvideAuthorizationRepositoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationRepository get() {
    return provideAuthorizationRepository(module);
  }

  public static ApiModule_ProvideAuthorizationRepositoryFactory create(ApiModule module) {
    return new ApiModule_ProvideAuthorizationRepositoryFactory(module);
  }

  /**
   * Throws through checkNotNullFromProvides if the module returns null, so callers of get() never
   * receive a null repository.
   */
  public static AuthorizationRepository provideAuthorizationRepository(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationRepository());
  }
}
