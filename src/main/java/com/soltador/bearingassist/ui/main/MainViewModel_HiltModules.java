/*
 * Registers MainViewModel with Hilt under its fully qualified class name. BindsModule binds the
 * instance into the ViewModel map under that key, and KeyModule adds the same name to the key set.
 */
package com.soltador.bearingassist.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the @StringKey value above, keeping the set entry and the map
      // key in step.
      return "com.soltador.bearingassist.ui.main.MainViewModel";
    }
  }
}
