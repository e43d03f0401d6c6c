/*
 * Turns a Retrofit instance into an ApiInterface through BearingModule.provideApiService. Other
 * factories in this package take ApiInterface under the names bearingApi or descriptionApi. The
 * Retrofit provider given at construction decides which Retrofit the interface is built from.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BearingModule_ProvideApiServiceFactory implements Factory<ApiInterface> {
  private final BearingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BearingModule_ProvideApiServiceFactory(BearingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static BearingModule_ProvideApiServiceFactory create(BearingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BearingModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module method becomes an exception rather than a null ApiInterface.
   */
  public static ApiInterface provideApiService(BearingModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
