/*
 * Registers HousingCylindricalMeasurementsViewModel with Hilt through two Dagger modules. One
 * binds the class into a ViewModel map, and the other adds the class name to a string set.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HousingCylindricalMeasurementsViewModel_HiltModules {
  private HousingCylindricalMeasurementsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, the same literal KeyModule.provide returns,
     * so moving or renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel")
    public abstract ViewModel binds(HousingCylindricalMeasurementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.new_mounting.measure.measurements.HousingCylindricalMeasurementsViewModel";
    }
  }
}
