/*
 * Supplies an AssetsService by resolving an ApiInterface, named bearingApi here, and passing it to
 * BearingModule.provideAssetsService. Each get() asks the provider for the API again and calls the
 * module method again, because this factory stores no result.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.assets.AssetsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearingModule_ProvideAssetsServiceFactory implements Factory<AssetsService> {
  private final BearingModule module;

  private final Provider<ApiInterface> bearingApiProvider;

  public BearingModule_ProvideAssetsServiceFactory(BearingModule module,
      Provider<ApiInterface> bearingApiProvider) {
    this.module = module;
    this.bearingApiProvider = bearingApiProvider;
  }

  @Override
  public AssetsService get() {
    return provideAssetsService(module, bearingApiProvider.get());
  }

  public static BearingModule_ProvideAssetsServiceFactory create(BearingModule module,
      Provider<ApiInterface> bearingApiProvider) {
    return new BearingModule_ProvideAssetsServiceFactory(module, bearingApiProvider);
  }

  /**
   * Static form used when the ApiInterface is already in hand; checkNotNullFromProvides rejects a
   * null service with an exception.
   */
  public static AssetsService provideAssetsService(BearingModule instance, ApiInterface bearingApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetsService(bearingApi));
  }
}
