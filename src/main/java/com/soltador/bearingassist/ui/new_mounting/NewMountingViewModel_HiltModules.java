/*
 * Registers NewMountingViewModel in Dagger's ViewModel map, keyed by its fully qualified class
 * name, and adds that same name to a string set. The two literals must change together if the
 * class moves or is renamed.
 */
package com.soltador.bearingassist.ui.new_mounting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewMountingViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a container for the nested modules.
   */
  private NewMountingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel")
    public abstract ViewModel binds(NewMountingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.new_mounting.NewMountingViewModel";
    }
  }
}
