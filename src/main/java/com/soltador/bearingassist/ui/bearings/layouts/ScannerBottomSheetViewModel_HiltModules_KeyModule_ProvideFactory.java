/*
 * Exposes the ScannerBottomSheetViewModel key string as a Dagger Factory. Both get() and the
 * static provide() return KeyModule.provide() after a non-null check, and create() returns one
 * shared instance.
 */
package com.soltador.bearingassist.ui.bearings.layouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScannerBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScannerBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScannerBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this nested class is first touched, so the singleton is created lazily
   * and the JVM serializes its construction.
   */
  private static final class InstanceHolder {
    private static final ScannerBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScannerBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
