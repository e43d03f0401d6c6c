/*
 * Supplies the kotlinx.serialization Json instance from MountingModule.provideJson. With no
 * dependencies it needs only the module, and each get() calls provideJson again.
 */
package com.soltador.bearingassist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class MountingModule_ProvideJsonFactory implements Factory<Json> {
  private final MountingModule module;

  public MountingModule_ProvideJsonFactory(MountingModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static MountingModule_ProvideJsonFactory create(MountingModule module) {
    return new MountingModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(MountingModule instance) {
    // A null from provideJson is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
