/*
 * Supplies the AssetsRepository by resolving an AssetsService and passing it to
 * BearingModule.provideAssetsRepository. AssetsService is the type
 * BearingModule_ProvideAssetsServiceFactory builds from an ApiInterface, so this repository sits
 * one step above that service. Each get() resolves the service anew and calls the module again.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.assets.AssetsRepository;
import com.soltador.bearingassist.backend.assets.AssetsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearingModule_ProvideAssetsRepositoryFactory implements Factory<AssetsRepository> {
  private final BearingModule module;

  private final Provider<AssetsService> assetsServiceProvider;

  public BearingModule_ProvideAssetsRepositoryFactory(BearingModule module,
      Provider<AssetsService> assetsServiceProvider) {
    this.module = module;
    this.assetsServiceProvider = assetsServiceProvider;
  }

  @Override
  public AssetsRepository get() {
    return provideAssetsRepository(module, assetsServiceProvider.get());
  }

  public static BearingModule_ProvideAssetsRepositoryFactory create(BearingModule module,
      Provider<AssetsService> assetsServiceProvider) {
    return new BearingModule_ProvideAssetsRepositoryFactory(module, assetsServiceProvider);
  }

  /**
   * The service is resolved in get() before this call, so a failure in its provider surfaces
   * before the module method runs; a null repository result throws.
   */
  public static AssetsRepository provideAssetsRepository(BearingModule instance,
      AssetsService assetsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsRepository(assetsService));
  }
}
