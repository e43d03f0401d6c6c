/*
 * Produces the ApiInterface by handing Retrofit to MountingModule.provideApiService. The Retrofit
 * provider is consulted on each get(), and the module's result is null-checked before it is
 * returned.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MountingModule_ProvideApiServiceFactory implements Factory<ApiInterface> {
  private final MountingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MountingModule_ProvideApiServiceFactory(MountingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // This class caches no instance, so whether the API object is shared depends on the provider
    // and the module, not on this factory.
    return provideApiService(module, retrofitProvider.get());
  }

  public static MountingModule_ProvideApiServiceFactory create(MountingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MountingModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiInterface provideApiService(MountingModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
