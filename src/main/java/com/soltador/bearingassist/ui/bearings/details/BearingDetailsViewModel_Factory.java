/*
 * Builds BearingDetailsViewModel instances for Dagger from providers of the bearing and user
 * repositories. The constructor stores both providers. get() resolves them and passes the results
 * to newInstance, and create is a static equivalent of the constructor.
 */
package com.soltador.bearingassist.ui.bearings.details;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BearingDetailsViewModel_Factory implements Factory<BearingDetailsViewModel> {
  private final Provider<BearingRepository> bearingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BearingDetailsViewModel_Factory(Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BearingDetailsViewModel get() {
    // A new view model is built on every call, with the bearing repository resolved first and the
    // user repository second.
    return newInstance(bearingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BearingDetailsViewModel_Factory create(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BearingDetailsViewModel_Factory(bearingRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Usable directly with repositories that are already resolved, bypassing the providers.
   */
  public static BearingDetailsViewModel newInstance(BearingRepository bearingRepository,
      UserRepository userRepository) {
    return new BearingDetailsViewModel(bearingRepository, userRepository);
  }
}
