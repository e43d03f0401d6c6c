/*
 * Registers ScannerBottomSheetViewModel with Hilt under its fully qualified class name.
 * BindsModule contributes the instance to the ViewModel map under that key, and KeyModule
 * contributes the same name to the key set.
 */
package com.soltador.bearingassist.ui.bearings.layouts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScannerBottomSheetViewModel_HiltModules {
  private ScannerBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel")
    public abstract ViewModel binds(ScannerBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the @StringKey value above exactly, so a name taken from the set
      // locates the right map entry.
      return "com.soltador.bearingassist.ui.bearings.layouts.ScannerBottomSheetViewModel";
    }
  }
}
