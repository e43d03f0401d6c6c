/*
 * Supplies the DataStoreRepository from an application Context and a UserRepository via
 * DataStorageModule.provideDataStoreRepository. It is the only factory here outside the API,
 * bearing and description modules. Like the others, it resolves both inputs from their providers
 * on each get() and stores nothing itself.
 */
package com.soltador.bearingassist.di;

import android.content.Context;

import com.soltador.bearingassist.backend.user.UserRepository;
import com.soltador.bearingassist.repository.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStorageModule_ProvideDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  private final DataStorageModule module;

  /**
   * Named appContext; the factory passes on unchanged whatever Context this provider is bound to.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DataStorageModule_ProvideDataStoreRepositoryFactory(DataStorageModule module,
      Provider<Context> appContextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DataStoreRepository get() {
    return provideDataStoreRepository(module, appContextProvider.get(), userRepositoryProvider.get());
  }

  public static DataStorageModule_ProvideDataStoreRepositoryFactory create(DataStorageModule module,
      Provider<Context> appContextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DataStorageModule_ProvideDataStoreRepositoryFactory(module, appContextProvider, userRepositoryProvider);
  }

  /**
   * A null repository from the module raises an exception via checkNotNullFromProvides.
   */
  public static DataStoreRepository provideDataStoreRepository(DataStorageModule instance,
      Context appContext, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreRepository(appContext, userRepository));
  }
}
