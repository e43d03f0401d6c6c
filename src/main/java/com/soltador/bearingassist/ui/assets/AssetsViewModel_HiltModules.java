/*
 * Registers AssetsViewModel with Dagger under its full class name. BindsModule puts it into a
 * ViewModel map keyed by that string, and KeyModule adds the same string to a set of strings.
 */
package com.soltador.bearingassist.ui.assets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssetsViewModel_HiltModules {
  private AssetsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string KeyModule returns are separate literals, so renaming the
     * class requires updating both to keep them equal.
     */
    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.assets.AssetsViewModel")
    public abstract ViewModel binds(AssetsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.assets.AssetsViewModel";
    }
  }
}
