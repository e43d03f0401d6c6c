/*
 * Turns KeyModule.provide into a Dagger Factory<String> for the NewMountingViewModel key. One
 * shared instance comes from create, and get returns the key through the static provide after a
 * null check.
 */
package com.soltador.bearingassist.ui.new_mounting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMountingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewMountingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check guards the @Provides contract. The method returns a literal, so the check
    // never fails.
    return Preconditions.checkNotNullFromProvides(NewMountingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built once, on first use, and the JVM guarantees thread-safe
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final NewMountingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewMountingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
