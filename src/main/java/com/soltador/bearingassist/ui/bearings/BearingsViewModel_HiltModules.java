/*
 * Registers BearingsViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * instance into a map of ViewModel bindings keyed by that name, and KeyModule adds the same name
 * to a set of keys.
 */
package com.soltador.bearingassist.ui.bearings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BearingsViewModel_HiltModules {
  private BearingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.bearings.BearingsViewModel")
    public abstract ViewModel binds(BearingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the @StringKey value above, so a key found in the set also
      // finds its map entry.
      return "com.soltador.bearingassist.ui.bearings.BearingsViewModel";
    }
  }
}
