/*
 * Builds BearingsViewModel instances for Dagger from five dependency providers. The constructor
 * only stores the providers, so no dependency is resolved until get() runs. get() asks each
 * provider for a value and passes the five results to newInstance, which calls the
 * BearingsViewModel constructor. create is a static equivalent of the constructor. newInstance can
 * also be called on its own when the dependencies are already at hand.
 */
package com.soltador.bearingassist.ui.bearings;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.unit.UnitStorage;
import com.soltador.bearingassist.backend.user.UserRepository;
import com.soltador.bearingassist.repository.DimensionsStoreRepository;
import com.soltador.bearingassist.repository.RecentBearingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BearingsViewModel_Factory implements Factory<BearingsViewModel> {
  /**
   * The field holds the provider rather than its value, so every get() fetches again. Whether
   * those fetches return shared or new objects depends on how each provider is scoped.
   */
  private final Provider<BearingRepository> bearingRepositoryProvider;

  private final Provider<RecentBearingsRepository> recentBearingsRepositoryProvider;

  private final Provider<UnitStorage> unitStorageProvider;

  private final Provider<DimensionsStoreRepository> dimensionsStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BearingsViewModel_Factory(Provider<BearingRepository> bearingRepositoryProvider,
      Provider<RecentBearingsRepository> recentBearingsRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider,
      Provider<DimensionsStoreRepository> dimensionsStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
    this.recentBearingsRepositoryProvider = recentBearingsRepositoryProvider;
    this.unitStorageProvider = unitStorageProvider;
    this.dimensionsStoreProvider = dimensionsStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BearingsViewModel get() {
    // Each call builds a new BearingsViewModel and the factory keeps no reference to it. If any
    // provider throws, construction stops before the view model exists.
    return newInstance(bearingRepositoryProvider.get(), recentBearingsRepositoryProvider.get(), unitStorageProvider.get(), dimensionsStoreProvider.get(), userRepositoryProvider.get());
  }

  public static BearingsViewModel_Factory create(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<RecentBearingsRepository> recentBearingsRepositoryProvider,
      Provider<UnitStorage> unitStorageProvider,
      Provider<DimensionsStoreRepository> dimensionsStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BearingsViewModel_Factory(bearingRepositoryProvider, recentBearingsRepositoryProvider, unitStorageProvider, dimensionsStoreProvider, userRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that holds them can build the view
   * model without any Provider.
   */
  public static BearingsViewModel newInstance(BearingRepository bearingRepository,
      RecentBearingsRepository recentBearingsRepository, UnitStorage unitStorage,
      DimensionsStoreRepository dimensionsStoreRepository, UserRepository userRepository) {
    return new BearingsViewModel(bearingRepository, recentBearingsRepository, unitStorage, dimensionsStoreRepository, userRepository);
  }
}
