/*
 * Declares the method a component calls to inject an InviteActivity's fields.
 */
package com.soltador.bearingassist.scene.team.invite;

public interface InviteActivity_GeneratedInjector {
  void injectInviteActivity(InviteActivity inviteActivity);
}
