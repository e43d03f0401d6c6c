/*
 * Declares the method a component calls to inject an AcceptInviteFragment's fields.
 */
package com.soltador.bearingassist.scene.team.accept_invite;

public interface AcceptInviteFragment_GeneratedInjector {
  void injectAcceptInviteFragment(AcceptInviteFragment acceptInviteFragment);
}
