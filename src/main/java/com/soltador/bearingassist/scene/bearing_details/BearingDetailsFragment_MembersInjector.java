/*
 * Fills the bearing repository, user repository and unit storage fields of a
 * BearingDetailsFragment. The constructor or create stores one javax.inject Provider per field.
 * injectMembers then calls get() on each provider in that order and passes the result to the
 * matching static setter, which writes the field directly. The setters are public and static, so a
 * caller holding a ready value can set one field alone.
 */
package com.soltador.bearingassist.scene.bearing_details;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BearingDetailsFragment_MembersInjector implements MembersInjector<BearingDetailsFragment> {
  private final Provider<BearingRepository> bearingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  public BearingDetailsFragment_MembersInjector(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.unitStorageProvider = unitStorageProvider;
  }

  public static MembersInjector<BearingDetailsFragment> create(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider) {
    return new BearingDetailsFragment_MembersInjector(bearingRepositoryProvider, userRepositoryProvider, unitStorageProvider);
  }

  @Override
  public void injectMembers(BearingDetailsFragment instance) {
    // Nothing here checks for earlier values, so calling this again on the same fragment
    // overwrites all three fields.
    injectBearingRepository(instance, bearingRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUnitStorage(instance, unitStorageProvider.get());
  }

  public static void injectBearingRepository(BearingDetailsFragment instance,
      BearingRepository bearingRepository) {
    instance.bearingRepository = bearingRepository;
  }

  public static void injectUserRepository(BearingDetailsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  // Assigns unitStorage as given, null included.
  public static void injectUnitStorage(BearingDetailsFragment instance, UnitStorage unitStorage) {
    instance.unitStorage = unitStorage;
  }
}
