/*
 * Wraps KeyModule's class-name string as a Dagger Factory and shares one stateless instance.
 */
package com.soltador.bearingassist.ui.shared.temp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returned null, this would throw a NullPointerException instead of
    // passing null into the set.
    return Preconditions.checkNotNullFromProvides(PdfViewerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created when create first loads this holder class, and JVM class
   * initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
