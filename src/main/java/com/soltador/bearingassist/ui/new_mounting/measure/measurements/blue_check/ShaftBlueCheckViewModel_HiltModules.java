/*
 * Two Dagger modules register ShaftBlueCheckViewModel with Hilt. BindsModule puts it into a
 * ViewModel map under its class name, and KeyModule adds the same name to a string set.
 */
package com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShaftBlueCheckViewModel_HiltModules {
  private ShaftBlueCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string are identical; change both together if the class is moved
     * or renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel")
    public abstract ViewModel binds(ShaftBlueCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.new_mounting.measure.measurements.blue_check.ShaftBlueCheckViewModel";
    }
  }
}
