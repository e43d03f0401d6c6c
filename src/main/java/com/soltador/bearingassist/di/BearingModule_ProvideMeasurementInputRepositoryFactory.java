/*
 * Builds the MeasurementInputRepository from a MeasurementInputService and a UnitStorage by
 * calling BearingModule.provideMeasurementInputRepository. The service type is the one
 * BearingModule_ProvideMeasurementServiceFactory produces, and that factory also takes a
 * UnitStorage. If that service factory is used, one get() here asks for UnitStorage twice: once
 * through this factory's provider and once through the service factory's. This factory keeps no
 * instance between calls.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository;
import com.soltador.bearingassist.backend.measurement.MeasurementInputService;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearingModule_ProvideMeasurementInputRepositoryFactory implements Factory<MeasurementInputRepository> {
  private final BearingModule module;

  private final Provider<MeasurementInputService> measurementInputServiceProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  public BearingModule_ProvideMeasurementInputRepositoryFactory(BearingModule module,
      Provider<MeasurementInputService> measurementInputServiceProvider,
      Provider<UnitStorage> unitStorageProvider) {
    this.module = module;
    this.measurementInputServiceProvider = measurementInputServiceProvider;
    this.unitStorageProvider = unitStorageProvider;
  }

  @Override
  public MeasurementInputRepository get() {
    // Java evaluates arguments left to right, so the service is resolved before the UnitStorage.
    return provideMeasurementInputRepository(module, measurementInputServiceProvider.get(), unitStorageProvider.get());
  }

  public static BearingModule_ProvideMeasurementInputRepositoryFactory create(
      BearingModule module,
      Provider<MeasurementInputService> measurementInputServiceProvider,
      Provider<UnitStorage> unitStorageProvider) {
    return new BearingModule_ProvideMeasurementInputRepositoryFactory(module, measurementInputServiceProvider, unitStorageProvider);
  }

  /**
   * A null result from the module raises an exception instead of being returned.
   */
  public static MeasurementInputRepository provideMeasurementInputRepository(BearingModule instance,
      MeasurementInputService measurementInputService, UnitStorage unitStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementInputRepository(measurementInputService, unitStorage));
  }
}
