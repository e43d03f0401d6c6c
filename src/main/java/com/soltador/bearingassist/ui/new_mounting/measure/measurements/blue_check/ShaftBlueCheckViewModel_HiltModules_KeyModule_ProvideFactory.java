/*
 * Exposes the ShaftBlueCheckViewModel key string through a Dagger Factory whose single instance
 * lives in InstanceHolder.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShaftBlueCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShaftBlueCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result from KeyModule.provide into an immediate
    // exception.
    return Preconditions.checkNotNullFromProvides(ShaftBlueCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final ShaftBlueCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShaftBlueCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
