/*
 * Supplies the BearingRepository by resolving a BearingService and passing it to
 * BearingModule.provideBearingRepository. BearingService is the type that
 * BearingModule_ProvideBearingServiceFactory builds from a Context, a UnitStorage and two
 * ApiInterface values, so this repository sits directly above that service.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.bearing.BearingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearingModule_ProvideBearingRepositoryFactory implements Factory<BearingRepository> {
  private final BearingModule module;

  private final Provider<BearingService> bearingServiceProvider;

  public BearingModule_ProvideBearingRepositoryFactory(BearingModule module,
      Provider<BearingService> bearingServiceProvider) {
    this.module = module;
    this.bearingServiceProvider = bearingServiceProvider;
  }

  @Override
  public BearingRepository get() {
    return provideBearingRepository(module, bearingServiceProvider.get());
  }

  public static BearingModule_ProvideBearingRepositoryFactory create(BearingModule module,
      Provider<BearingService> bearingServiceProvider) {
    return new BearingModule_ProvideBearingRepositoryFactory(module, bearingServiceProvider);
  }

  /**
   * A null repository from the module is turned into an exception by checkNotNullFromProvides.
   */
  public static BearingRepository provideBearingRepository(BearingModule instance,
      BearingService bearingService) {
    return Preconditions.checkNotNullFromProvides(instance.provideBearingRepository(bearingService));
  }
}
