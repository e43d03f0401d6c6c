/*
 * Supplies HousingCylindricalViewModel through Dagger's Factory interface from three Providers: a
 * SavedStateHandle, a MeasurementInputRepository and a UnitStorage. Each get reads all three
 * providers in that order and hands the values to newInstance, which passes them to the
 * constructor in the same order. Whether view models share a repository or a storage object
 * depends on the scoping behind each Provider, not on this class.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.dimensions;

import androidx.lifecycle.SavedStateHandle;

import com.soltador.bearingassist.backend.measurement.MeasurementInputRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HousingCylindricalViewModel_Factory implements Factory<HousingCylindricalViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MeasurementInputRepository> measurementRepositoryProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  public HousingCylindricalViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeasurementInputRepository> measurementRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.unitStorageProvider = unitStorageProvider;
  }

  @Override
  public HousingCylindricalViewModel get() {
    // Nothing is cached here, so every call sees whatever the three providers return at that
    // moment. Keep the argument order aligned with newInstance when adding a dependency.
    return newInstance(savedStateHandleProvider.get(), measurementRepositoryProvider.get(), unitStorageProvider.get());
  }

  public static HousingCylindricalViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MeasurementInputRepository> measurementRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    return new HousingCylindricalViewModel_Factory(savedStateHandleProvider, measurementRepositoryProvider, unitStorageProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without creating
   * a factory.
   */
  public static HousingCylindricalViewModel newInstance(SavedStateHandle savedStateHandle,
      MeasurementInputRepository measurementRepository, UnitStorage unitStorage) {
    return new HousingCylindricalViewModel(savedStateHandle, measurementRepository, unitStorage);
  }
}
