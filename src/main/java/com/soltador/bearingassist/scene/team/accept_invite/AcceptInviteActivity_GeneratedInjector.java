/*
 * Declares the method a component calls to inject an AcceptInviteActivity's fields.
 */
package com.soltador.bearingassist.scene.team.accept_invite;

public interface AcceptInviteActivity_GeneratedInjector {
  void injectAcceptInviteActivity(AcceptInviteActivity acceptInviteActivity);
}
