/*
 * Declares one method that hands a LoginOptionsActivity over for injection.
 */
package com.soltador.bearingassist.scene.login_options;

public interface LoginOptionsActivity_GeneratedInjector {
  void injectLoginOptionsActivity(LoginOptionsActivity loginOptionsActivity);
}
