/*
 * Fills three fields of a BearingsFragment: bearing repository, user repository and unit storage.
 * A Dagger MembersInjector, built by create or the constructor, holds one javax.inject Provider
 * per field. injectMembers pulls one value from each provider in turn and passes it to the
 * matching static setter. Those setters can also be called alone with a ready value. The fields
 * are written directly, so they must not be private.
 */
package com.soltador.bearingassist.scene.bearing;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BearingsFragment_MembersInjector implements MembersInjector<BearingsFragment> {
  // Asked once per injectMembers call, so whether each call yields a new repository depends on how
  // the provider is bound.
  private final Provider<BearingRepository> bearingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  public BearingsFragment_MembersInjector(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.unitStorageProvider = unitStorageProvider;
  }

  public static MembersInjector<BearingsFragment> create(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    return new BearingsFragment_MembersInjector(bearingRepositoryProvider, userRepositoryProvider, unitStorageProvider);
  }

  @Override
  public void injectMembers(BearingsFragment instance) {
    injectBearingRepository(instance, bearingRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUnitStorage(instance, unitStorageProvider.get());
  }

  // Stores the given value as is, with no null check.
  public static void injectBearingRepository(BearingsFragment instance,
      BearingRepository bearingRepository) {
    instance.bearingRepository = bearingRepository;
  }

  public static void injectUserRepository(BearingsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUnitStorage(BearingsFragment instance, UnitStorage unitStorage) {
    instance.unitStorage = unitStorage;
  }
}
