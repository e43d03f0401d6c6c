/*
 * Yields the InstructionsApi by passing a Retrofit instance to
 * InstructionsModule.provideApiService. It fetches Retrofit from its provider whenever get() is
 * called and caches nothing itself.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.InstructionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InstructionsModule_ProvideApiServiceFactory implements Factory<InstructionsApi> {
  private final InstructionsModule module;

  /**
   * This provider is resolved only inside get(), so building the factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InstructionsModule_ProvideApiServiceFactory(InstructionsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstructionsApi get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static InstructionsModule_ProvideApiServiceFactory create(InstructionsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InstructionsModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static InstructionsApi provideApiService(InstructionsModule instance, Retrofit retrofit) {
    // Rejects a null service from the module with a NullPointerException, so no injection site
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
