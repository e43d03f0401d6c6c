/*
 * Declares the method through which Dagger fills the injected fields of a ManageTeamsActivity
 * instance.
 */
package com.soltador.bearingassist.ui.manage_teams;

public interface ManageTeamsActivity_GeneratedInjector {
  void injectManageTeamsActivity(ManageTeamsActivity manageTeamsActivity);
}
