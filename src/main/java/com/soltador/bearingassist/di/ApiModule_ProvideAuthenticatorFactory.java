/*
 * Supplies an EnlightAuthenticator by resolving an AuthorizationRepository and an ApiInterface
 * from their providers and passing both to ApiModule.provideAuthenticator. The constructor and
 * create only store the module and the providers, and nothing is resolved until get() runs. Each
 * get() then fetches fresh values from both providers and calls the module method again, because
 * this factory holds no built instance.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.EnlightAuthenticator;
import com.soltador.bearingassist.backend.authorization.AuthorizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthenticatorFactory implements Factory<EnlightAuthenticator> {
  private final ApiModule module;

  private final Provider<AuthorizationRepository> authRepositoryProvider;

  private final Provider<ApiInterface> apiProvider;

  public ApiModule_ProvideAuthenticatorFactory(ApiModule module,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<ApiInterface> apiProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public EnlightAuthenticator get() {
    return provideAuthenticator(module, authRepositoryProvider.get(), apiProvider.get());
  }

  public static ApiModule_ProvideAuthenticatorFactory create(ApiModule module,
      Provider<AuthorizationRepository> authRepositoryProvider,
      Provider<ApiInterface> apiProvider) {
    return new ApiModule_ProvideAuthenticatorFactory(module, authRepositoryProvider, apiProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; if the module method returns
   * null, checkNotNullFromProvides throws instead of passing the null on.
   */
  public static EnlightAuthenticator provideAuthenticator(ApiModule instance,
      AuthorizationRepository authRepository, ApiInterface api) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(authRepository, api));
  }
}
