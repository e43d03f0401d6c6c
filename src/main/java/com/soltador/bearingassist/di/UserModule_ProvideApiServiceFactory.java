/*
 * Turns a Retrofit instance into an ApiInterface through UserModule.provideApiService and fetches
 * the Retrofit from retrofitProvider on each get call. Its result type is the one that the
 * marketing, register and user service factories in this package ask for through their
 * ApiInterface providers.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvideApiServiceFactory implements Factory<ApiInterface> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideApiServiceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static UserModule_ProvideApiServiceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Makes the same module call as get, but with the Retrofit passed in directly. A null
   * ApiInterface throws NullPointerException.
   */
  public static ApiInterface provideApiService(UserModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
