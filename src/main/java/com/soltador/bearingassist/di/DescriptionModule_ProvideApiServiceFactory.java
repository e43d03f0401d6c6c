/*
 * Turns a Retrofit instance into an ApiInterface through DescriptionModule.provideApiService. It
 * yields the same type as BearingModule_ProvideApiServiceFactory, so the description API differs
 * from the bearing one only in which Retrofit provider each factory receives and how consumers are
 * wired.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DescriptionModule_ProvideApiServiceFactory implements Factory<ApiInterface> {
  private final DescriptionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DescriptionModule_ProvideApiServiceFactory(DescriptionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static DescriptionModule_ProvideApiServiceFactory create(DescriptionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DescriptionModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module becomes an exception, never a returned null.
   */
  public static ApiInterface provideApiService(DescriptionModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
