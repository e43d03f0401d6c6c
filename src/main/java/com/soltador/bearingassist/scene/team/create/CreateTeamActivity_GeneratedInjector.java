/*
 * Declares the method a component calls to inject a CreateTeamActivity's fields.
 */
package com.soltador.bearingassist.scene.team.create;

public interface CreateTeamActivity_GeneratedInjector {
  void injectCreateTeamActivity(CreateTeamActivity createTeamActivity);
}
