/*
 * Exposes KeyModule's class-name string as a Dagger Factory of String. get and the static provide
 * both call KeyModule.provide and pass the result through Preconditions.checkNotNullFromProvides,
 * which throws on null. create returns one shared instance, built the first time InstanceHolder is
 * loaded.
 */
package com.soltador.bearingassist.ui.new_mounting.instructions.bearing_position;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BearingPositionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BearingPositionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BearingPositionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BearingPositionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BearingPositionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
