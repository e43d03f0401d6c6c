/*
 * Produces ReportsViewModel objects for Dagger by combining a mounting repository and a user
 * repository taken from their providers on every get(). The constructor stores the providers and
 * create wraps it. newInstance calls the view model constructor directly with objects the caller
 * already has.
 */
package com.soltador.bearingassist.ui.reports;

import com.soltador.bearingassist.backend.mounting.MountingRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<MountingRepository> mountingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReportsViewModel_Factory(Provider<MountingRepository> mountingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mountingRepositoryProvider = mountingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Both providers are queried on each call, and a new view model is built every time.
    return newInstance(mountingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ReportsViewModel_Factory create(
      Provider<MountingRepository> mountingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReportsViewModel_Factory(mountingRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Passes the mounting repository first, then the user repository, matching the ReportsViewModel
   * constructor.
   */
  public static ReportsViewModel newInstance(MountingRepository mountingRepository,
      UserRepository userRepository) {
    return new ReportsViewModel(mountingRepository, userRepository);
  }
}
