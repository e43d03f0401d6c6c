/*
 * Registers PdfViewerViewModel with Hilt under its fully qualified class name. BindsModule binds
 * the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a set of
 * strings.
 */
package com.soltador.bearingassist.ui.shared.temp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PdfViewerViewModel_HiltModules {
  private PdfViewerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string that KeyModule returns character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel")
    public abstract ViewModel binds(PdfViewerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.shared.temp.PdfViewerViewModel";
    }
  }
}
