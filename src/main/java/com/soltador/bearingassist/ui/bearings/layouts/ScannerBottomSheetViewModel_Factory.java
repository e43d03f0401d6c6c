/*
 * Builds ScannerBottomSheetViewModel instances for Dagger from providers of the bearing and user
 * repositories. The constructor only stores the providers. get() resolves both on each call and
 * passes them to newInstance, and create is a static equivalent of the constructor.
 */
package com.soltador.bearingassist.ui.bearings.layouts;

import com.soltador.bearingassist.backend.bearing.BearingRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerBottomSheetViewModel_Factory implements Factory<ScannerBottomSheetViewModel> {
  private final Provider<BearingRepository> bearingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ScannerBottomSheetViewModel_Factory(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bearingRepositoryProvider = bearingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ScannerBottomSheetViewModel get() {
    // Every call yields a separate view model; nothing here caches the result between calls.
    return newInstance(bearingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ScannerBottomSheetViewModel_Factory create(
      Provider<BearingRepository> bearingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ScannerBottomSheetViewModel_Factory(bearingRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from repositories the caller already holds, without going
   * through any Provider.
   */
  public static ScannerBottomSheetViewModel newInstance(BearingRepository bearingRepository,
      UserRepository userRepository) {
    return new ScannerBottomSheetViewModel(bearingRepository, userRepository);
  }
}
