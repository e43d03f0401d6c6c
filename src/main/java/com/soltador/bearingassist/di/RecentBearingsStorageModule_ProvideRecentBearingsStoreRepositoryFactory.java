/*
 * Builds a RecentBearingsRepository for Dagger by passing the application Context from
 * appContextProvider to the module's provideRecentBearingsStoreRepository method. Calling create
 * and then get, or calling the static provideRecentBearingsStoreRepository directly, leads to the
 * same module call and the same null check.
 */
package com.soltador.bearingassist.di;

import android.content.Context;

import com.soltador.bearingassist.repository.RecentBearingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentBearingsStorageModule_ProvideRecentBearingsStoreRepositoryFactory implements Factory<RecentBearingsRepository> {
  private final RecentBearingsStorageModule module;

  private final Provider<Context> appContextProvider;

  public RecentBearingsStorageModule_ProvideRecentBearingsStoreRepositoryFactory(
      RecentBearingsStorageModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Nothing is cached here: each call fetches a Context from the provider and runs the module
   * method again, so whether one repository is shared depends on whatever wraps this factory.
   */
  @Override
  public RecentBearingsRepository get() {
    return provideRecentBearingsStoreRepository(module, appContextProvider.get());
  }

  public static RecentBearingsStorageModule_ProvideRecentBearingsStoreRepositoryFactory create(
      RecentBearingsStorageModule module, Provider<Context> appContextProvider) {
    return new RecentBearingsStorageModule_ProvideRecentBearingsStoreRepositoryFactory(module, appContextProvider);
  }

  public static RecentBearingsRepository provideRecentBearingsStoreRepository(
      RecentBearingsStorageModule instance, Context appContext) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentBearingsStoreRepository(appContext));
  }
}
