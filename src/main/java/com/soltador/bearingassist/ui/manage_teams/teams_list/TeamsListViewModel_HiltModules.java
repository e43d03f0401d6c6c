/*
 * Registers TeamsListViewModel with Dagger multibindings. BindsModule maps the fully qualified
 * class name to the view model as a ViewModel, and KeyModule adds the same name to a string set.
 * Both literals must be updated together if the class moves or is renamed.
 */
package com.soltador.bearingassist.ui.manage_teams.teams_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamsListViewModel_HiltModules {
  /**
   * The private constructor keeps this a holder for the nested modules only.
   */
  private TeamsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel")
    public abstract ViewModel binds(TeamsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.soltador.bearingassist.ui.manage_teams.teams_list.TeamsListViewModel";
    }
  }
}
