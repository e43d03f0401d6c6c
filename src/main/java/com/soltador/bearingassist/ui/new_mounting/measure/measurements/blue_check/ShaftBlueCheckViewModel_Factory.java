/*
 * Creates ShaftBlueCheckViewModel objects for Dagger from a single UnitStorage provider. On each
 * get() it asks the provider for a unit storage and hands it to newInstance, which calls the
 * constructor.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check;

import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShaftBlueCheckViewModel_Factory implements Factory<ShaftBlueCheckViewModel> {
  private final Provider<UnitStorage> unitStorageProvider;

  public ShaftBlueCheckViewModel_Factory(Provider<UnitStorage> unitStorageProvider) {
    this.unitStorageProvider = unitStorageProvider;
  }

  @Override
  public ShaftBlueCheckViewModel get() {
    // Nothing is cached here, so every call yields a new view model built from whatever the
    // provider returns at that moment.
    return newInstance(unitStorageProvider.get());
  }

  public static ShaftBlueCheckViewModel_Factory create(Provider<UnitStorage> unitStorageProvider) {
    return new ShaftBlueCheckViewModel_Factory(unitStorageProvider);
  }

  public static ShaftBlueCheckViewModel newInstance(UnitStorage unitStorage) {
    return new ShaftBlueCheckViewModel(unitStorage);
  }
}
