/*
 * Registers ShaftMeasurementsViewModel with Hilt. BindsModule adds it to a ViewModel map keyed by
 * its fully qualified name, and KeyModule contributes that same name to a string set.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShaftMeasurementsViewModel_HiltModules {
  private ShaftMeasurementsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel")
    public abstract ViewModel binds(ShaftMeasurementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal used as the map key in BindsModule, so the two must stay identical.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.new_mounting.measure.measurements.shaft.ShaftMeasurementsViewModel";
    }
  }
}
