/*
 * Registers AssetCreationViewModel with Dagger under its full class name. BindsModule binds it
 * into a ViewModel map keyed by that string, and KeyModule contributes the same string to a set of
 * strings.
 */
package com.soltador.bearingassist.ui.assets.creation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssetCreationViewModel_HiltModules {
  private AssetCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key literal must stay equal to the string KeyModule returns and to the class's full
     * name, since neither follows a rename on its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel")
    public abstract ViewModel binds(AssetCreationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.assets.creation.AssetCreationViewModel";
    }
  }
}
