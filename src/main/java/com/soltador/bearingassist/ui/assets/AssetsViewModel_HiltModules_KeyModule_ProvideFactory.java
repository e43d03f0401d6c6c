/*
 * Hands out the string from KeyModule.provide through one shared factory. create returns the
 * instance kept in InstanceHolder, and both get and the static provide return the module's string
 * after a null check.
 */
package com.soltador.bearingassist.ui.assets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssetsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized on first access, so INSTANCE is built once, lazily,
   * under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final AssetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
