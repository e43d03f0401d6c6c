/*
 * Wraps KeyModule.provide as a Dagger Factory<String> so that the view model's key can join the
 * string set. The create method hands out one shared instance, and get and the static provide both
 * return the key after a null check.
 */
package com.soltador.bearingassist.ui.manage_teams.team_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, which cannot happen
    // here because that method returns a literal.
    return Preconditions.checkNotNullFromProvides(TeamDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on first access through create, thread-safely and
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
