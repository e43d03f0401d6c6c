/*
 * Supplies a UnitLocale by passing a Context from contextProvider into
 * UnitModule.provideUnitLocale and null-checking the result.
 */
package com.soltador.bearingassist.di;

import android.content.Context;

import com.soltador.bearingassist.util.UnitLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitModule_ProvideUnitLocaleFactory implements Factory<UnitLocale> {
  private final UnitModule module;

  private final Provider<Context> contextProvider;

  public UnitModule_ProvideUnitLocaleFactory(UnitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved on every call, and the factory keeps no UnitLocale of its own.
   */
  @Override
  public UnitLocale get() {
    return provideUnitLocale(module, contextProvider.get());
  }

  public static UnitModule_ProvideUnitLocaleFactory create(UnitModule module,
      Provider<Context> contextProvider) {
    return new UnitModule_ProvideUnitLocaleFactory(module, contextProvider);
  }

  /**
   * A null from the module method fails here with NullPointerException instead of being injected.
   */
  public static UnitLocale provideUnitLocale(UnitModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnitLocale(context));
  }
}
