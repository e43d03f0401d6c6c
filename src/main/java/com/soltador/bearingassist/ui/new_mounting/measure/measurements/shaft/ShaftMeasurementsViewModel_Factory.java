/*
 * Builds ShaftMeasurementsViewModel objects for Dagger from three providers: a saved-state handle,
 * a unit storage and a measurement input repository. It resolves all three on each get() and
 * passes them to newInstance. create wraps the constructor, and newInstance lets a caller that
 * already holds the three objects skip the providers.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft;

import androidx.lifecycle.SavedStateHandle;

import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShaftMeasurementsViewModel_Factory implements Factory<ShaftMeasurementsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  private final Provider<MeasurementInputRepository> measurementRepositoryProvider;

  public ShaftMeasurementsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UnitStorage> unitStorageProvider,
      Provider<MeasurementInputRepository> measurementRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.unitStorageProvider = unitStorageProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public ShaftMeasurementsViewModel get() {
    // Argument order here is handle, unit storage, then repository. This differs from the housing
    // factory, and it must follow the ShaftMeasurementsViewModel constructor.
    return newInstance(savedStateHandleProvider.get(), unitStorageProvider.get(), measurementRepositoryProvider.get());
  }

  public static ShaftMeasurementsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UnitStorage> unitStorageProvider,
      Provider<MeasurementInputRepository> measurementRepositoryProvider) {
    return new ShaftMeasurementsViewModel_Factory(savedStateHandleProvider, unitStorageProvider, measurementRepositoryProvider);
  }

  /**
   * Each call constructs a fresh view model; nothing is kept between calls.
   */
  public static ShaftMeasurementsViewModel newInstance(SavedStateHandle savedStateHandle,
      UnitStorage unitStorage, MeasurementInputRepository measurementRepository) {
    return new ShaftMeasurementsViewModel(savedStateHandle, unitStorage, measurementRepository);
  }
}
