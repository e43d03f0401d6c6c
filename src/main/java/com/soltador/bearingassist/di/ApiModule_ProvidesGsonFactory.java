/*
 * Dagger factory that hands out ApiModule's Gson. Both get() and the static providesGson call the
 * module directly, and checkNotNullFromProvides fails fast if the module returns null.
 */
package com.soltador.bearingassist.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson that every Gson-based Retrofit shares; it needs only the module.
 */
public final class ApiModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvidesGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here, so each get() has the module build a new Gson.
    return providesGson(module);
  }

  public static ApiModule_ProvidesGsonFactory create(ApiModule module) {
    return new ApiModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
