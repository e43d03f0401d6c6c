/*
 * Registers BearingDetailsViewModel with Hilt under its fully qualified class name. BindsModule
 * places the instance in the ViewModel map under that key, and KeyModule adds the same name to the
 * key set.
 */
package com.soltador.bearingassist.ui.bearings.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BearingDetailsViewModel_HiltModules {
  private BearingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel")
    public abstract ViewModel binds(BearingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the @StringKey above exactly, so the set entry and the map key refer
      // to the same view model.
      return "com.soltador.bearingassist.ui.bearings.details.BearingDetailsViewModel";
    }
  }
}
