/*
 * Sets the bearing repository and unit storage fields of a BearingFilterDialog from two
 * javax.inject Providers held by this Dagger MembersInjector. injectMembers draws one value from
 * each provider, the repository first and then the unit storage, and hands it to the matching
 * static setter. Those setters can also be called alone with a ready value.
 */
package com.soltador.bearingassist.scene.bearing.filter;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BearingFilterDialog_MembersInjector implements MembersInjector<BearingFilterDialog> {
  private final Provider<BearingRepository> bearingRepositoryProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  public BearingFilterDialog_MembersInjector(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
    this.unitStorageProvider = unitStorageProvider;
  }

  public static MembersInjector<BearingFilterDialog> create(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    return new BearingFilterDialog_MembersInjector(bearingRepositoryProvider, unitStorageProvider);
  }

  @Override
  public void injectMembers(BearingFilterDialog instance) {
    // Each call draws a new get() from each provider, so injecting the same dialog twice replaces
    // both fields.
    injectBearingRepository(instance, bearingRepositoryProvider.get());
    injectUnitStorage(instance, unitStorageProvider.get());
  }

  public static void injectBearingRepository(BearingFilterDialog instance,
      BearingRepository bearingRepository) {
    instance.bearingRepository = bearingRepository;
  }

  public static void injectUnitStorage(BearingFilterDialog instance, UnitStorage unitStorage) {
    instance.unitStorage = unitStorage;
  }
}
