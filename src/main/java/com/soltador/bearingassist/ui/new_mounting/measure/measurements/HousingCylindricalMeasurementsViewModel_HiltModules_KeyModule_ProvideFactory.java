/*
 * Supplies the key string from KeyModule.provide as a Dagger Factory, using one shared factory
 * instance held in a lazily loaded nested class.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HousingCylindricalMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HousingCylindricalMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide ever returns null, so that null never reaches the string set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HousingCylindricalMeasurementsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HousingCylindricalMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HousingCylindricalMeasurementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
