/*
 * Sets the single unitStorage field of a CalculationsFragment. injectMembers asks the stored
 * javax.inject Provider for a value and passes it to injectUnitStorage, which assigns it directly.
 */
package com.soltador.bearingassist.scene.calculations;

import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalculationsFragment_MembersInjector implements MembersInjector<CalculationsFragment> {
  private final Provider<UnitStorage> unitStorageProvider;

  public CalculationsFragment_MembersInjector(Provider<UnitStorage> unitStorageProvider) {
    this.unitStorageProvider = unitStorageProvider;
  }

  public static MembersInjector<CalculationsFragment> create(
      Provider<UnitStorage> unitStorageProvider) {
    return new CalculationsFragment_MembersInjector(unitStorageProvider);
  }

  @Override
  public void injectMembers(CalculationsFragment instance) {
    // Calls get() on each injection, so the object received depends on the provider's binding
    // scope.
    injectUnitStorage(instance, unitStorageProvider.get());
  }

  public static void injectUnitStorage(CalculationsFragment instance, UnitStorage unitStorage) {
    instance.unitStorage = unitStorage;
  }
}
