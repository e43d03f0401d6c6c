/*
 * Builds AssetsViewModel objects from two Providers that create or the constructor stores. Each
 * get call pulls one AssetsRepository and one UserRepository and passes them, in that order, to
 * newInstance, which calls the constructor. No instance is cached, so every get queries both
 * providers and returns a new view model.
 */
package com.soltador.bearingassist.ui.assets;

import com.soltador.bearingassist.backend.assets.AssetsRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsViewModel_Factory implements Factory<AssetsViewModel> {
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AssetsViewModel_Factory(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AssetsViewModel get() {
    return newInstance(assetsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AssetsViewModel_Factory create(Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AssetsViewModel_Factory(assetsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can construct the view model without
   * going through Providers.
   */
  public static AssetsViewModel newInstance(AssetsRepository assetsRepository,
      UserRepository userRepository) {
    return new AssetsViewModel(assetsRepository, userRepository);
  }
}
