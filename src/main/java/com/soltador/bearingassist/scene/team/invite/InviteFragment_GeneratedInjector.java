/*
 * Declares the method a component calls to inject an InviteFragment's fields.
 */
package com.soltador.bearingassist.scene.team.invite;

public interface InviteFragment_GeneratedInjector {
  void injectInviteFragment(InviteFragment inviteFragment);
}
