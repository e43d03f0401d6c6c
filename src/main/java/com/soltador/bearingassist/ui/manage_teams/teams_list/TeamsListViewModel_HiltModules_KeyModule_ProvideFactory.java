/*
 * Exposes KeyModule.provide as a Dagger Factory<String> for the TeamsListViewModel key. The create
 * method returns one lazily built shared instance, and get delegates to the static provide, which
 * null-checks the key.
 */
package com.soltador.bearingassist.ui.manage_teams.teams_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if KeyModule.provide ever returns null. It returns a fixed literal, so the check
    // passes.
    return Preconditions.checkNotNullFromProvides(TeamsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE once, on the first create call, without explicit synchronisation.
   */
  private static final class InstanceHolder {
    private static final TeamsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
