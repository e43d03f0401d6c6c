/*
 * Builds HousingCylindricalMeasurementsViewModel instances for Dagger. The factory keeps one
 * Provider for each constructor dependency. On each get() it pulls a saved-state handle, a
 * measurement input repository and a unit storage from those providers and passes them on through
 * newInstance. The static create and newInstance methods let callers build either the factory or
 * the view model directly, without going through an instance.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements;

import androidx.lifecycle.SavedStateHandle;

import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HousingCylindricalMeasurementsViewModel_Factory implements Factory<HousingCylindricalMeasurementsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MeasurementInputRepository> measurementRepositoryProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  public HousingCylindricalMeasurementsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeasurementInputRepository> measurementRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.unitStorageProvider = unitStorageProvider;
  }

  @Override
  public HousingCylindricalMeasurementsViewModel get() {
    // Queries all three providers on every call and runs the constructor each time, so nothing is
    // cached here and two calls give two distinct view models.
    return newInstance(savedStateHandleProvider.get(), measurementRepositoryProvider.get(), unitStorageProvider.get());
  }

  public static HousingCylindricalMeasurementsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeasurementInputRepository> measurementRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    return new HousingCylindricalMeasurementsViewModel_Factory(savedStateHandleProvider, measurementRepositoryProvider, unitStorageProvider);
  }

  /**
   * Arguments go to the constructor in its own order: saved state, then repository, then unit
   * storage.
   */
  public static HousingCylindricalMeasurementsViewModel newInstance(SavedStateHandle savedStateHandle,
      MeasurementInputRepository measurementRepository, UnitStorage unitStorage) {
    return new HousingCylindricalMeasurementsViewModel(savedStateHandle, measurementRepository, unitStorage);
  }
}
