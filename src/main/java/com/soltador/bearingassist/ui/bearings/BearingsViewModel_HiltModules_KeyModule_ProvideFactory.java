/*
 * Supplies the BearingsViewModel key string as a Dagger Factory. get() and the static provide()
 * both return KeyModule.provide() after a non-null check. create() returns one shared instance.
 */
package com.soltador.bearingassist.ui.bearings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BearingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BearingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BearingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on the first read of INSTANCE, which gives lazy creation
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final BearingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BearingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
