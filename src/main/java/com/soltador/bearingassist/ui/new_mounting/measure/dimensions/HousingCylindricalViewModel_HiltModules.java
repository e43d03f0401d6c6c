/*
 * Registers HousingCylindricalViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a ViewModel map keyed by its fully qualified class name, and KeyModule adds that
 * name to a set of strings. Both literals must match the class's real package and name.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.dimensions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HousingCylindricalViewModel_HiltModules {
  private HousingCylindricalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel")
    public abstract ViewModel binds(HousingCylindricalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.new_mounting.measure.dimensions.HousingCylindricalViewModel";
    }
  }
}
