/*
 * Supplies a DimensionsStoreRepository by passing the injected Context to
 * DimensionsStoreModule.provideDimensionsStoreRepository. get() resolves the context provider each
 * time and calls the module again, so this class holds no repository of its own.
 */
package com.soltador.bearingassist.di;

import android.content.Context;

import com.soltador.bearingassist.repository.DimensionsStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DimensionsStoreModule_ProvideDimensionsStoreRepositoryFactory implements Factory<DimensionsStoreRepository> {
  private final DimensionsStoreModule module;

  private final Provider<Context> appContextProvider;

  public DimensionsStoreModule_ProvideDimensionsStoreRepositoryFactory(
      DimensionsStoreModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DimensionsStoreRepository get() {
    // The context is fetched only when a repository is requested, not when the factory is built.
    return provideDimensionsStoreRepository(module, appContextProvider.get());
  }

  public static DimensionsStoreModule_ProvideDimensionsStoreRepositoryFactory create(
      DimensionsStoreModule module, Provider<Context> appContextProvider) {
    return new DimensionsStoreModule_ProvideDimensionsStoreRepositoryFactory(module, appContextProvider);
  }

  public static DimensionsStoreRepository provideDimensionsStoreRepository(
      DimensionsStoreModule instance, Context appContext) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // consumers never receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideDimensionsStoreRepository(appContext));
  }
}
