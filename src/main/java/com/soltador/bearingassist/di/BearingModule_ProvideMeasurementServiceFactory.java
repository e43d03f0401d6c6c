/*
 * Builds the MeasurementInputService from a UnitStorage and an ApiInterface named bearingApi, via
 * BearingModule.provideMeasurementService. The factory and its static method say
 * MeasurementService while the type produced is MeasurementInputService.
 * BearingModule_ProvideMeasurementInputRepositoryFactory takes that same type as its input.
 */
package com.soltador.bearingassist.di;

import com.soltador.bearingassist.backend.ApiInterface;
import com.soltador.bearingassist.backend.measurement.MeasurementInputService;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BearingModule_ProvideMeasurementServiceFactory implements Factory<MeasurementInputService> {
  private final BearingModule module;

  private final Provider<UnitStorage> unitStorageProvider;

  private final Provider<ApiInterface> bearingApiProvider;

  public BearingModule_ProvideMeasurementServiceFactory(BearingModule module,
      Provider<UnitStorage> unitStorageProvider, Provider<ApiInterface> bearingApiProvider) {
    this.module = module;
    this.unitStorageProvider = unitStorageProvider;
    this.bearingApiProvider = bearingApiProvider;
  }

  @Override
  public MeasurementInputService get() {
    // Resolves the UnitStorage first and the API second, matching the module method's parameter
    // order, and calls the module afresh on each get().
    return provideMeasurementService(module, unitStorageProvider.get(), bearingApiProvider.get());
  }

  public static BearingModule_ProvideMeasurementServiceFactory create(BearingModule module,
      Provider<UnitStorage> unitStorageProvider, Provider<ApiInterface> bearingApiProvider) {
    return new BearingModule_ProvideMeasurementServiceFactory(module, unitStorageProvider, bearingApiProvider);
  }

  /**
   * A null service from the module becomes an exception via checkNotNullFromProvides.
   */
  public static MeasurementInputService provideMeasurementService(BearingModule instance,
      UnitStorage unitStorage, ApiInterface bearingApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementService(unitStorage, bearingApi));
  }
}
