/*
 * Registers TeamDetailsViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel entries keyed by its fully qualified class name, and KeyModule adds the same name to a
 * set of strings. Both literals spell that name, so moving or renaming the class means changing
 * both.
 */
package com.soltador.bearingassist.ui.manage_teams.team_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamDetailsViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the two nested modules, not
   * something to instantiate.
   */
  private TeamDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel")
    public abstract ViewModel binds(TeamDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.manage_teams.team_details.TeamDetailsViewModel";
    }
  }
}
