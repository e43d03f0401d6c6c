/*
 * Declares the method a component calls to inject a CreateTeamFragment's fields.
 */
package com.soltador.bearingassist.scene.team.create;

public interface CreateTeamFragment_GeneratedInjector {
  void injectCreateTeamFragment(CreateTeamFragment createTeamFragment);
}
