/*
 * Sets the unitStorage field of a UnitFragment from a Provider that is held since construction.
 * injectMembers pulls one value on each call and passes it to the static setter, which can also be
 * called directly.
 */
package com.soltador.bearingassist.scene.unit;

import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitFragment_MembersInjector implements MembersInjector<UnitFragment> {
  private final Provider<UnitStorage> unitStorageProvider;

  public UnitFragment_MembersInjector(Provider<UnitStorage> unitStorageProvider) {
    this.unitStorageProvider = unitStorageProvider;
  }

  public static MembersInjector<UnitFragment> create(
      Provider<UnitStorage> unitStorageProvider) {
    return new UnitFragment_MembersInjector(unitStorageProvider);
  }

  @Override
  public void injectMembers(UnitFragment instance) {
    injectUnitStorage(instance, unitStorageProvider.get());
  }

  /**
   * Writes the value as given, so the field must be reachable from this package.
   */
  public static void injectUnitStorage(UnitFragment instance, UnitStorage unitStorage) {
    instance.unitStorage = unitStorage;
  }
}
