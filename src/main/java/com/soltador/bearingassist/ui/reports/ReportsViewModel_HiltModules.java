/*
 * Hilt registration of ReportsViewModel: a map binding keyed by its class name and a string set
 * entry carrying that same name.
 */
package com.soltador.bearingassist.ui.reports;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportsViewModel_HiltModules {
  private ReportsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the KeyModule string whenever the class moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.reports.ReportsViewModel")
    public abstract ViewModel binds(ReportsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.reports.ReportsViewModel";
    }
  }
}
