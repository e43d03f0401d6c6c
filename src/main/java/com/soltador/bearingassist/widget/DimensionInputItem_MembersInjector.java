/*
 * Injects a UnitStorage into an existing DimensionInputItem. injectMembers takes a value from the
 * stored provider and hands it to the static injectUnitStorage, which sets the item's unitStorage
 * field.
 */
package com.soltador.bearingassist.widget;

import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DimensionInputItem_MembersInjector implements MembersInjector<DimensionInputItem> {
  private final Provider<UnitStorage> unitStorageProvider;

  public DimensionInputItem_MembersInjector(Provider<UnitStorage> unitStorageProvider) {
    this.unitStorageProvider = unitStorageProvider;
  }

  public static MembersInjector<DimensionInputItem> create(
      Provider<UnitStorage> unitStorageProvider) {
    return new DimensionInputItem_MembersInjector(unitStorageProvider);
  }

  @Override
  public void injectMembers(DimensionInputItem instance) {
    injectUnitStorage(instance, unitStorageProvider.get());
  }

  public static void injectUnitStorage(DimensionInputItem instance, UnitStorage unitStorage) {
    // The item's field must be accessible from this class, so it cannot be private. Injecting
    // again overwrites the earlier value.
    instance.unitStorage = unitStorage;
  }
}
