/*
 * Produces the EnlightAccessApi by giving a Retrofit instance to EnlightModule.provideApiService.
 * get() pulls Retrofit from its provider on each call, so whatever that provider returns decides
 * whether Retrofit instances are shared.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.EnlightAccessApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EnlightModule_ProvideApiServiceFactory implements Factory<EnlightAccessApi> {
  private final EnlightModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EnlightModule_ProvideApiServiceFactory(EnlightModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnlightAccessApi get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static EnlightModule_ProvideApiServiceFactory create(EnlightModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EnlightModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static EnlightAccessApi provideApiService(EnlightModule instance, Retrofit retrofit) {
    // A null service from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
