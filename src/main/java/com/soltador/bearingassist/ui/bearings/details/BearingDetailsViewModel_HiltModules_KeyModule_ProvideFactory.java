/*
 * Exposes the BearingDetailsViewModel key string as a Dagger Factory. get() delegates to
 * provide(), which returns KeyModule.provide() after a non-null check. create() always returns the
 * same lazily created instance.
 */
package com.soltador.bearingassist.ui.bearings.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BearingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BearingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned from KeyModule.provide() fails here with an exception instead of reaching
    // the key set.
    return Preconditions.checkNotNullFromProvides(BearingDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BearingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BearingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
