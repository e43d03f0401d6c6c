/*
 * Provides the ShaftMeasurementsViewModel key string as a Dagger Factory backed by one shared
 * instance.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShaftMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShaftMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide and throws on a null result through checkNotNullFromProvides.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShaftMeasurementsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is created once, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final ShaftMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShaftMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
