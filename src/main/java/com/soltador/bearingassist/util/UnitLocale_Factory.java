/*
 * Dagger factory for UnitLocale. get takes a Context from the stored provider and passes it to
 * newInstance. newInstance calls the constructor, so every get returns a new UnitLocale, even when
 * the provider returns the same Context.
 */
package com.soltador.bearingassist.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnitLocale_Factory implements Factory<UnitLocale> {
  private final Provider<Context> contextProvider;

  public UnitLocale_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitLocale get() {
    return newInstance(contextProvider.get());
  }

  public static UnitLocale_Factory create(Provider<Context> contextProvider) {
    return new UnitLocale_Factory(contextProvider);
  }

  public static UnitLocale newInstance(Context context) {
    return new UnitLocale(context);
  }
}
