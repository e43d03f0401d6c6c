package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the ApiInterface bound by ApiModule, the one EnlightAuthenticator logs in again with.
 */
public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiInterface> {
  /**
   * Only used to call provideApiService; the factory keeps no state of its own.
   */
  private final ApiModule module;

  /**
   * This Retrofit provider is the ApiModule binding, whose client has no authenticator.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Nothing is cached here, so every get() asks the module for a new ApiInterface.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiInterface provideApiService(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, since the binding is declared
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
