/*
 * Dagger factory for DataStorageModule's SharedPreferences. get() resolves the Context from its
 * provider and passes it to the static provideSharedPreferences, which calls the module and
 * rejects a null result.
 */
package com.soltador.bearingassist.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's SharedPreferences from DataStorageModule, opened on the application Context.
 */
public final class DataStorageModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataStorageModule module;

  private final Provider<Context> appContextProvider;

  public DataStorageModule_ProvideSharedPreferencesFactory(DataStorageModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, and the module opens the preferences by name on each call. Android
    // returns the same SharedPreferences object for the same name within a process.
    return provideSharedPreferences(module, appContextProvider.get());
  }

  public static DataStorageModule_ProvideSharedPreferencesFactory create(DataStorageModule module,
      Provider<Context> appContextProvider) {
    return new DataStorageModule_ProvideSharedPreferencesFactory(module, appContextProvider);
  }

  public static SharedPreferences provideSharedPreferences(DataStorageModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(appContext));
  }
}
