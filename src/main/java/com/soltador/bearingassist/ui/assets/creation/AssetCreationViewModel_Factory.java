/*
 * Builds AssetCreationViewModel objects from four Providers that are stored at construction. get
 * pulls one UserRepository, SharedPreferences, AssetsRepository and Application, in that order,
 * and passes them to newInstance, which calls the constructor. Nothing is cached, so each get call
 * queries all four providers and returns a new view model.
 */
package com.soltador.bearingassist.ui.assets.creation;

import android.app.Application;
import android.content.SharedPreferences;

import com.soltador.bearingassist.backend.assets.AssetsRepository;
import com.soltador.bearingassist.backend.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetCreationViewModel_Factory implements Factory<AssetCreationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public AssetCreationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetCreationViewModel get() {
    // The argument order must match the view model constructor's parameter list. Because all four
    // types differ, a reordering here would fail to compile rather than pass a wrong value.
    return newInstance(userRepositoryProvider.get(), sharedPreferencesProvider.get(), assetsRepositoryProvider.get(), applicationProvider.get());
  }

  public static AssetCreationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new AssetCreationViewModel_Factory(userRepositoryProvider, sharedPreferencesProvider, assetsRepositoryProvider, applicationProvider);
  }

  /**
   * Static so a caller that holds all four dependencies can build the view model without going
   * through Providers.
   */
  public static AssetCreationViewModel newInstance(UserRepository userRepository,
      SharedPreferences sharedPreferences, AssetsRepository assetsRepository, Application app) {
    return new AssetCreationViewModel(userRepository, sharedPreferences, assetsRepository, app);
  }
}
