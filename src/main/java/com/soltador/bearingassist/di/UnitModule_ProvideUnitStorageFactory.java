/*
 * Supplies UnitStorage from UnitModule by combining SharedPreferences and a UnitLocale taken from
 * two providers. Its UnitLocale provider has the same type that
 * UnitModule_ProvideUnitLocaleFactory produces. So when the two are wired together, building
 * storage also runs the locale lookup.
 */
package com.soltador.bearingassist.di;

import android.content.SharedPreferences;

import com.soltador.bearingassist.backend.unit.UnitStorage;
import com.soltador.bearingassist.util.UnitLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitModule_ProvideUnitStorageFactory implements Factory<UnitStorage> {
  private final UnitModule module;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<UnitLocale> unitLocaleProvider;

  public UnitModule_ProvideUnitStorageFactory(UnitModule module,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<UnitLocale> unitLocaleProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.unitLocaleProvider = unitLocaleProvider;
  }

  /**
   * Java evaluates arguments left to right, so the SharedPreferences provider is queried before
   * the UnitLocale provider. A new module call is made each time.
   */
  @Override
  public UnitStorage get() {
    return provideUnitStorage(module, sharedPrefsProvider.get(), unitLocaleProvider.get());
  }

  public static UnitModule_ProvideUnitStorageFactory create(UnitModule module,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<UnitLocale> unitLocaleProvider) {
    return new UnitModule_ProvideUnitStorageFactory(module, sharedPrefsProvider, unitLocaleProvider);
  }

  /**
   * This static entry skips the providers, which helps when both dependencies are already in hand.
   * A null result still throws NullPointerException.
   */
  public static UnitStorage provideUnitStorage(UnitModule instance,
      SharedPreferences sharedPrefs, UnitLocale unitLocale) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnitStorage(sharedPrefs, unitLocale));
  }
}
