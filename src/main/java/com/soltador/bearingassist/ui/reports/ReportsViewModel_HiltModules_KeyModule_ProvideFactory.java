/*
 * Wraps the ReportsViewModel key string in a Dagger Factory, shared as a single instance from
 * InstanceHolder.
 */
package com.soltador.bearingassist.ui.reports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws immediately if KeyModule.provide yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
